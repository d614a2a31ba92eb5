/*
 * Provides scoreResultIntent, the intent with hotel 1, company "1001" and flow 102 that the score
 * tests open the result screen with, and tests that screen. One test compares the "未评定" labels
 * with the server's status array and follows the A button to the A form. The other changes the B
 * score on the server and checks that a new intent redraws the B ring. Both touch the shared
 * server state only under its lock, and the second restores it in finally.
 */
package com.bravivio.qualitycheck

import android.content.Intent
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the star-review result of hotel 1 the way the (absent) hotel home would. */
fun scoreResultIntent(): Intent = Intent(RuntimeEnvironment.getApplication(), ScoreResultActivity::class.java)
    .putExtra("bundle_hotel_id", 1).putExtra("bundle_title", "布拉维酒店(上海外滩店)")
    .putExtra("bundle_hotel_company_id", "1001").putExtra("bundle_flow_id", 102)

@RunWith(RobolectricTestRunner::class)
class ScoreResultTest {
    @Test
    fun resultShowsTheCardsAndOpensTheAForm() {
        loginAsInspector()
        val activity = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { activity.texts().any { it.endsWith("星级评定") } }
        val texts = activity.texts()
        // sheets not yet submitted on the server show 未评定 (other tests may have submitted some)
        val status = synchronized(TestServer.server.state) { TestServer.server.state.star.reviews.last().status.toList() }
        // A status of 0 marks a sheet not yet submitted, and the count of zeros must equal the
        // number of "未评定" labels. For example, status [0,1,0] needs two labels.
        assertEquals(texts.toString(), status.count { it == 0 }, texts.count { it == "未评定" })
        assertTrue(texts.toString(), listOf("必备项目", "设施设备", "运营质量").all { t -> texts.any { it.startsWith(t) } })
        // A 0 status shows the score button and any other status shows the modify button, so the
        // click follows the server state. Either way, the A form must receive hotel 1 and can-edit
        // true.
        activity.click(if (status[0] == 0) R.id.st_score_a else R.id.st_modify_score_a)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ScoreAActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("bundle_hotel_id", 0))
        assertTrue(intent.getBooleanExtra("bundle_can_edit", false))
    }

    @Test
    fun reloadedResultRedrawsTheBRing() {
        loginAsInspector()
        val state = TestServer.server.state
        // Picks the last review and the first type-1 template that is not a header. Its B status
        // and score are saved so finally can put them back.
        val (review, item) = synchronized(state) { state.star.reviews.last() to state.star.templates.first { it.type == 1 && it.isHeader != 1 } }
        val (status, score) = synchronized(state) { review.status[1] to review.scores[item.id] }
        // Marked submitted so the result screen shows a B total.
        synchronized(state) { review.status[1] = 1 } // B submitted
        try {
            val controller = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup()
            val total = controller.get().binding.tvTotalGetScoreB
            waitFor { total.text.isNotEmpty() }
            val before = total.text.toString()
            // The invalidation flag is cleared so the later wasInvalidated reflects only the
            // redraw after the new intent.
            shadowOf(controller.get().binding.spvScoreB).clearWasInvalidated()
            // B is scored again and submitted: the result comes back through onNewIntent
            synchronized(state) { review.scores[item.id] = (score ?: 0.0) + 1 }
            controller.newIntent(scoreResultIntent())
            waitFor { total.text.toString() != before }
            assertTrue(shadowOf(controller.get().binding.spvScoreB).wasInvalidated())
        } finally {
            // Restores the status, and removes the score if there was none before, so other tests
            // see the seeded state.
            synchronized(state) { review.status[1] = status; if (score == null) review.scores.remove(item.id) else review.scores[item.id] = score }
        }
    }
}
