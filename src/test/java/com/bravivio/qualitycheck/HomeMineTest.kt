/*
 * Tests MainActivity for a logged-in inspector. The Home tab is covered first: the task rows, the
 * three status counters derived from those rows, and a pull-to-refresh after the server data
 * changes. The 我的 tab is covered next: the profile phone, binding a validated email, the privacy
 * and about links, and logout. setUp logs in and waits for both Home requests to answer before any
 * test reads the screen.
 */
package com.bravivio.qualitycheck

import android.widget.EditText
import android.widget.TextView
import com.bravivio.baselibrary.util.SpUtils
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.login.LoginActivity
import com.bravivio.qualitycheck.ui.mine.AboutUsActivity
import com.bravivio.qualitycheck.ui.web_activity.WebViewActivity
import com.bravivio.qualitycheck.widget.CommonRecycleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMineTest {
    /**
     * Built anew in setUp for every test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        loginAsInspector()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the task rows and the statistics come from two requests
        waitFor { activity.texts().any { it.startsWith("检查对象：") } && text(R.id.tv_to_be_assessed).isNotEmpty() }
    }

    /**
     * Returns the current text of the TextView with that id; it fails if the view is absent.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun homeListsMyTasksWithStatisticsAndRefreshes() {
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.contains("检查人：张伟"))
        // the header counts the rows of each status
        val rows = activity.findViewById<CommonRecycleView<MyTaskListBean.Data>>(R.id.ry_hotel)!!.data!!
        // Status 3 counts are kept so the refresh check can expect one more.
        val inProgress = rows.count { it.status == 3 }
        // Each header counter must equal the number of rows with its status: 2 for
        // tv_to_be_assessed, 3 for tv_month_rated and 4 for tv_year_rated.
        assertEquals(rows.count { it.status == 2 }.toString(), text(R.id.tv_to_be_assessed))
        assertEquals(inProgress.toString(), text(R.id.tv_month_rated))
        assertEquals(rows.count { it.status == 4 }.toString(), text(R.id.tv_year_rated))
        // another device starts a task: pulling to refresh shows it
        val task = TestServer.server.state.tasks.values.first { it.status == 2 && it.inspectorId == 1 }
        task.status = 3
        try {
            // autoRefresh(0) starts the refresh with no delay, as a pull would.
            activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!.autoRefresh(0)
            // For example, if 1 task was in progress, the counter must read 2 after the reload.
            waitFor { text(R.id.tv_month_rated) == (inProgress + 1).toString() }
        } finally {
            // Restoring in finally keeps the shared server data intact even when the wait fails.
            task.status = 2
        }
    }

    @Test
    fun mineShowsProfileBindsEmailAndLogsOut() {
        activity.clickText("我的")
        // The phone shown on 我的 is the logged-in account's.
        waitFor { text(R.id.tv_phone) == "13800000000" }
        activity.click(R.id.ll_email)
        // A value without an email shape must be refused with a toast before any request is made.
        activity.findViewById<EditText>(R.id.edt_content)!!.setText("not-an-email")
        activity.click(R.id.st_confirm)
        assertEquals("请输入有效的邮箱地址!", latestToast())
        activity.findViewById<EditText>(R.id.edt_content)!!.setText("inspector@example.com")
        Thread.sleep(600)
        activity.click(R.id.st_confirm)
        // The cached email is updated only after the server accepts it; the label is then checked
        // to show the same value.
        waitFor { AppCacheUtil.email == "inspector@example.com" }
        assertEquals("inspector@example.com", text(R.id.tv_email))

        activity.click(R.id.ll_privacy_policy)
        assertEquals(WebViewActivity::class.java.name, nextStartedActivity())
        activity.click(R.id.ll_about_us)
        assertEquals(AboutUsActivity::class.java.name, nextStartedActivity())
        activity.click(R.id.st_exit)
        // Logging out clears the login flag and the stored token, and opens LoginActivity.
        assertFalse(AppCacheUtil.isLogin())
        assertEquals("", SpUtils.getInstance().sp.getString("token", ""))
        assertEquals(LoginActivity::class.java.name, nextStartedActivity())
    }
}
