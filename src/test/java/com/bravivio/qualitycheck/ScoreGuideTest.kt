/*
 * Checks that the home and score use guides show once and then stay hidden, using flags in
 * AppCacheUtil. guide searches an activity's view tree depth-first for a UseGuideDialog, and
 * tapThroughGuide taps it through its pages and asserts it is gone. With the home flag set, home
 * shows the guide, and tapping through clears the flag so a second home shows none. The score flag
 * is checked the same way with the B form, then the C form.
 */
package com.bravivio.qualitycheck

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import com.bravivio.qualitycheck.widget.dialog.UseGuideDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScoreGuideTest {
    private fun Activity.guide(): UseGuideDialog? {
        // Returns the view itself if it is a UseGuideDialog, otherwise the first match among a
        // ViewGroup's children, otherwise null.
        fun find(v: View): UseGuideDialog? = v as? UseGuideDialog
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(window.decorView)
    }

    /** Taps the guide's three pages; the last tap closes it. */
    private fun Activity.tapThroughGuide() {
        val guide = guide()!!
        repeat(3) { // three pages, each tap shows the next; the last one closes the guide
            guide.popupImplView.performClick()
            ShadowLooper.idleMainLooper()
            Thread.sleep(550)
        }
        assertNull(guide())
    }

    @Test
    fun guidesShowOnceAndAreRemembered() {
        // Home: first opening after login shows the guide, the next one doesn't
        AppCacheUtil.setShowHomeUseGuide(true)
        openHome().tapThroughGuide()
        assertFalse(AppCacheUtil.showHomeUseGuide())
        // A second home, opened after the flag is cleared, must show no guide.
        assertNull(openHome().guide())

        AppCacheUtil.setShowScoreUseGuide(true)
        val result = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { result.texts().any { it.endsWith("星级评定") } }
        result.click(R.id.st_score_b)
        openStarted(ScoreBActivity::class.java).tapThroughGuide()
        assertFalse(AppCacheUtil.showScoreUseGuide())
        result.click(R.id.st_score_c)
        // The C form reads the same score flag, so once the B guide has cleared it, no guide
        // appears.
        assertNull(openStarted(ScoreCActivity::class.java).guide())
    }
}
