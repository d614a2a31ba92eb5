/*
 * Tests the B and C score forms, each opened from a result screen that @Before builds after
 * logging in. The tests check that plus stops at an item's maximum and that the score is
 * auto-saved. They check that a C answer with a remark is submitted and reflected on the result
 * screen. They also check that a failed submit keeps the form open with the server's message.
 */
package com.bravivio.qualitycheck

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScoreBCFormTest {
    /**
     * Set by openResult before each test. Each test clicks one of its buttons and takes the
     * started form with openStarted.
     */
    private lateinit var result: ScoreResultActivity

    @Before
    fun openResult() {
        loginAsInspector()
        result = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { result.texts().any { it.endsWith("星级评定") } }
    }

    @Test
    fun bPlusStopsAtTheItemsMaximumAndIsAutoSaved() {
        result.click(R.id.st_score_b)
        val form = openStarted(ScoreBActivity::class.java)
        val item = "1.1交通便利，有明显标识"
        waitFor { form.texts().contains(item) }
        fun score() = form.rowOf(item).findViewById<TextView>(R.id.tv_modify_score)!!.text.toString()
        // The item starts at 9. Two plus taps end at 10, so the second tap is held at this item's
        // maximum.
        assertEquals("9", score())
        repeat(2) { form.rowOf(item).findViewById<View>(R.id.st_add)!!.performClick(); ShadowLooper.idleMainLooper() }
        assertEquals("10", score())
        // Advancing the main looper two seconds lets the auto-save run, after which template 12
        // holds 10.0 on the server.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor { newestScore(12) == 10.0 }
    }

    @Test
    fun cLevelIsSubmittedAndTheResultShowsC() {
        result.click(R.id.st_score_c)
        val form = openStarted(ScoreCActivity::class.java)
        val item = "1.1员工仪容仪表规范"
        waitFor { form.texts().contains(item) }
        assertFalse(form.rowOf("总体要求").findViewById<View>(R.id.rb_excellent)!!.isShown) // a header row has no answer
        form.rowOf(item).findViewById<View>(R.id.rb_excellent)!!.performClick()
        ShadowLooper.idleMainLooper()
        // a remark on the same item is saved at once
        form.rowOf(item).findViewById<View>(R.id.iv_edit_remark)!!.performClick()
        ShadowLooper.idleMainLooper()
        form.window.decorView.findViewById<EditText>(R.id.edt_content)!!.setText("仪容整洁")
        form.click(R.id.st_confirm)
        // The template id is looked up by its content rather than fixed, then its remark is polled
        // in the last review.
        val id = TestServer.server.state.star.templates.first { it.content == "员工仪容仪表规范" }.id
        waitFor { synchronized(TestServer.server.state) { TestServer.server.state.star.reviews.last().remarks[id] } == "仪容整洁" }
        form.click(R.id.tv_submit)
        form.clickText("确认")
        waitFor { form.isFinishing }
        val back = openStarted(ScoreResultActivity::class.java)
        // The result screen shows the C total "10" beside "/66分"; the detail view repeats it as
        // "10/66(分)" and lists the group headers.
        waitFor { back.texts().any { it.startsWith("/66分") } }
        assertTrue(back.texts().toString(), back.texts().contains("10"))
        back.click(R.id.tv_score_c_see_detail)
        assertTrue(back.texts().toString(), back.texts().any { it.startsWith("10/66(分)") })
        assertTrue(back.texts().toString(), back.texts().containsAll(listOf("总体要求", "餐饮", "其他")))
    }

    @Test
    fun failedSubmitStaysOnTheFormWithTheServersMessage() {
        result.click(R.id.st_score_b)
        val form = openStarted(ScoreBActivity::class.java)
        waitFor { form.texts().contains("1.1交通便利，有明显标识") }
        // Written into saveScoreJson before submitting, so the request carries it. The toast then
        // shows the server's text with 99, and the form must not finish.
        form.saveScoreJson.hotelId = 99 // a hotel the server does not know
        form.click(R.id.tv_submit)
        form.clickText("确认")
        waitFor { latestToast() == "饭店不存在: 99" }
        assertFalse(form.isFinishing)
    }
}
