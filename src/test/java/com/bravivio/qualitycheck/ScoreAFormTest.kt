/*
 * Holds activity helpers shared by the score tests, plus one A-form test. openStarted takes the
 * next intent Robolectric recorded as started, checks its target class and builds that activity.
 * rowOf and clickRow find views by their text. newestScore reads the last review's score for a
 * template id under the state's lock. The test goes from the result screen to the A form, checks
 * the delayed auto-save, then submits and lands back on a new result screen.
 */
package com.bravivio.qualitycheck

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The started activity's Intent, opened as the app would. */
fun <A : Activity> openStarted(cls: Class<A>): A {
    // nextStartedActivity removes the intent from the application's queue, so each start can be
    // taken only once. A null intent fails the assertEquals.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The list row (of the score form's list) that shows [title]. */
fun Activity.rowOf(title: String): View {
    // Only rows currently attached as children of the inner RecyclerView are searched, so a title
    // that is not laid out makes first throw NoSuchElementException.
    val list = findViewById<View>(R.id.ry_score)!!.findViewById<RecyclerView>(R.id.ry_common_list)!!
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> row.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == title }
}

/** Clicks the list row (the nearest clickable parent) of the shown text [text], as a tap on it would. */
fun Activity.clickRow(text: String) {
    // Depth-first search for the first visible TextView with exactly this text. A hidden view
    // hides its whole subtree.
    fun find(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    var v: View = find(window.decorView)!!
    // Climbs the parents until one has a click listener. If none does, the cast eventually meets a
    // parent that is not a View and throws.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    ShadowLooper.idleMainLooper()
}

/**
 * Null means the server holds no score for templateId in its last review.
 */
fun newestScore(templateId: Int): Double? =
    synchronized(TestServer.server.state) { TestServer.server.state.star.reviews.last().scores[templateId] }

@RunWith(RobolectricTestRunner::class)
class ScoreAFormTest {
    @Test
    fun answerIsAutoSavedTwoSecondsLaterAndSubmitGoesBackToTheResult() {
        loginAsInspector()
        val result = Robolectric.buildActivity(ScoreResultActivity::class.java, scoreResultIntent()).setup().get()
        waitFor { result.texts().any { it.endsWith("星级评定") } }
        result.click(R.id.st_score_a)
        val form = openStarted(ScoreAActivity::class.java)
        waitFor { form.texts().contains("1.1建筑物外观和结构完好") }
        assertEquals(View.GONE, form.toolbarView.visibility) // the form has its own toolbar

        form.rowOf("1.1建筑物外观和结构完好").findViewById<View>(R.id.rb_yes)!!.performClick()
        // 1500 ms after the answer nothing is saved yet. The next 600 ms passes the two-second
        // mark (2100 ms), after which template 2 must hold 1.0.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertNull(newestScore(2))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitFor { newestScore(2) == 1.0 }

        // Submitting needs the "确认" dialog. The form then finishes and starts a fresh result
        // activity, which openStarted takes from the start queue.
        form.click(R.id.tv_submit)
        form.clickText("确认")
        waitFor { form.isFinishing }
        val back = openStarted(ScoreResultActivity::class.java)
        waitFor { back.texts().contains("必备项目：不达标(6项)") }
    }
}
