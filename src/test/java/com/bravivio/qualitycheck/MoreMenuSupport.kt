package com.bravivio.qualitycheck

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.home.HomeFragment
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Logged in (token from the server's own login), Home shows the tasks. */
fun openHome(): MainActivity {
    val server = TestServer.server
    // Set before any activity starts, so uploads go to the stub server.
    System.setProperty("qualitycheck.upload", server.uploadUrl)
    // FileProvider caches its roots statically (an earlier test's data folder); each test has a folder of its own
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    loginAsInspector()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The task rows load asynchronously; tapMore needs them bound.
    waitFor { rows(main).isNotEmpty() }
    return main
}

private fun homeList(main: MainActivity): RecyclerView =
    main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding.ryHotel.recycleView

@Suppress("UNCHECKED_CAST")
private fun rows(main: MainActivity) = (homeList(main).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<MyTaskListBean.Data, *>)?.data.orEmpty()

/** Taps 更多 on the task's row and then the menu entry [entry]; returns the screen it starts. */
fun Activity.tapMore(main: MainActivity, taskId: Int, entry: String): Intent {
    val list = homeList(main)
    // A 10000 px tall pass binds every row. Otherwise findViewHolderForAdapterPosition returns
    // null for rows off screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 10000)
    val row = list.findViewHolderForAdapterPosition(rows(main).indexOfFirst { it.id == taskId })!!.itemView
    val more = row.findViewById<View>(R.id.tv_more)!!
    // Fails with a clear message when this task's row has no 更多 button.
    check(more.visibility == View.VISIBLE) { "更多 is hidden" }
    more.performClick()
    waitFor { texts().contains(entry) }
    clickText(entry)
    // Returns the intent without running the activity; callers build it themselves.
    return shadowOf(main).nextStartedActivity
}

/** Clicks the visible view whose text is [text] ([parent]: its row instead). */
fun Activity.clickText(text: String, parent: Boolean = false) {
    // the last match: popups lie above the screen
    fun find(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is android.view.ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
        return v.takeIf { v is android.widget.TextView && v.text.toString() == text }
    }
    // Throws if no visible view shows exactly [text].
    find(window.decorView)!!.let { if (parent) it.parent as View else it }.performClick()
    // Idles the main looper once, so the click's posted work runs.
    waitFor { true }
}

/** Lays the window out so that list rows exist. */
fun Activity.layoutNow() {
    val v = window.decorView
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    v.layout(0, 0, 1080, 20000)
}

/** Row [position] of [list], after a layout pass. */
fun Activity.row(list: RecyclerView, position: Int): View {
    layoutNow()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
