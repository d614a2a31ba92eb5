/*
 * Tests what the score forms' dialogs lead to: picking a history review shows its self-score
 * rounds read-only, picking a review without rounds clears them, and an attachment is downloaded
 * then opened. @Before logs in and opens the result screen. Each test opens one form with
 * openStarted and picks entries with clickRow. The second test inserts a review into the server's
 * shared list and removes it in finally, so other tests see the original list.
 */
package com.bravivio.qualitycheck

import android.Manifest
import android.content.Intent
import android.view.View
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScoreDialogsTest {
    private lateinit var result: ScoreResultActivity

    @Before
    fun openResult() {
        loginAsInspector()
        result = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { result.texts().any { it.endsWith("星级评定") } }
    }

    @Test
    fun historyYearShowsThatReviewsSelfScoreRoundReadOnly() {
        result.click(R.id.st_score_b)
        val form = openStarted(ScoreBActivity::class.java)
        waitFor { form.texts().contains("1.1交通便利，有明显标识") }
        // The history list shows reviews by date. Picking one loads its rounds, shown as
        // "第1次评分：10", and hides the submit button.
        form.click(R.id.tv_history_score)
        waitFor { form.texts().contains("2023-11-20") }
        form.clickRow("2023-11-20")
        waitFor { form.texts().contains("第1次评分：10") }
        assertFalse(form.findViewById<View>(R.id.tv_submit)!!.isShown)
        // After the self-score tab is tapped, the plain label "第1次评分" must appear at least twice.
        form.binding.scoreBottomMenu.tvSelfScore.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(form.texts().toString(), form.texts().count { it == "第1次评分" } >= 2)
    }

    @Test
    fun cYearWithoutSelfScoreRoundsAsksForNoRound() {
        val star = TestServer.server.state.star
        val unscored = stubserver.Review(99, 1, "2024-06-01") // a review of an earlier year, never self-scored
        // Inserted at index 1 under the lock, so the review that was last stays last, which
        // newestScore and the result screen read.
        synchronized(TestServer.server.state) { star.reviews.add(1, unscored) }
        try {
            result.click(R.id.st_score_c)
            val form = openStarted(ScoreCActivity::class.java)
            waitFor { form.texts().contains("1.1员工仪容仪表规范") }
            form.click(R.id.tv_history_score)
            waitFor { form.texts().contains("2023-11-20") }
            form.clickRow("2023-11-20")
            // The first pick loads one round, so scoreTimes is 1. Picking the unscored review must
            // bring it back to 0 and the tab label back to "自评".
            waitFor { form.scoreTimes == 1 }
            Thread.sleep(600) // debounce of 历史评分
            form.click(R.id.tv_history_score)
            waitFor { form.texts().contains("2024-06-01") }
            form.clickRow("2024-06-01")
            waitFor { form.binding.scoreBottomMenu.tvSelfScore.text.toString() == "自评" }
            assertEquals(0, form.scoreTimes)
        } finally {
            synchronized(TestServer.server.state) { star.reviews.remove(unscored) }
        }
    }

    @Test
    fun attachmentIsDownloadedThenOpened() {
        // Write permission is granted first so the download is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        result.click(R.id.st_score_a)
        val form = openStarted(ScoreAActivity::class.java)
        waitFor { form.texts().contains("1.2消防设施齐全、有效") }
        form.rowOf("1.2消防设施齐全、有效").findViewById<View>(R.id.iv_appendix)!!.performClick()
        waitFor { form.texts().contains("消防验收合格证明.txt") }
        // Two attachments, so there are two "下载" buttons. Which one clickText picks is settled by
        // the path check at the end.
        assertEquals(2, form.texts().count { it == "下载" })
        form.clickText("下载")
        waitFor { form.texts().contains("查看") }
        form.clickText("查看")
        // Opening goes through a chooser whose EXTRA_INTENT is the ACTION_VIEW intent for the
        // downloaded file.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // the topmost 下载 is the last attachment's
        assertTrue(view.data.toString(), view.data!!.path!!.endsWith("EV3消防设施照片.png"))
    }
}
