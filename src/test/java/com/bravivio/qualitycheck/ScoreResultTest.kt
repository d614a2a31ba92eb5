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

/** Opens the star-review result of hotel 1 the way the (absent) hotel home would. */
fun scoreResultIntent(): Intent = Intent(RuntimeEnvironment.getApplication(), ScoreResultActivity::class.java)
    .putExtra("bundle_hotel_id", 1).putExtra("bundle_title", "布拉维酒店(上海外滩店)")
    .putExtra("bundle_hotel_company_id", "1001").putExtra("bundle_flow_id", 102)

@RunWith(RobolectricTestRunner::class)
class ScoreResultTest {
    @Test
    fun resultShowsUnratedCardsAndOpensTheAForm() {
        loginAsInspector()
        val activity = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { activity.texts().any { it.endsWith("星级评定") } }
        val texts = activity.texts()
        assertEquals(texts.toString(), 3, texts.count { it == "未评定" })
        assertTrue(texts.toString(), texts.containsAll(listOf("必备项目", "设施设备", "运营质量")))
        activity.click(R.id.st_score_a)
        assertEquals(ScoreAActivity::class.java.name, nextStartedActivity())
    }
}
