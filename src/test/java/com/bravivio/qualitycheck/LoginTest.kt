/*
 * Tests LoginActivity against TestServer: the first-run privacy dialog and its two answers, local
 * phone checks, SMS-code login and password login. start() sets the stored agreement flag before
 * the activity is built, which decides whether the 欢迎使用 dialog appears. Successful logins are
 * recognised by the activity finishing, MainActivity being started, and the login flag and token
 * being stored.
 */
package com.bravivio.qualitycheck

import android.widget.EditText
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.login.LoginActivity
import com.bravivio.qualitycheck.ui.web_activity.WebViewActivity
import com.bravivio.baselibrary.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = "13800000000"

    @Before
    fun setUp() {
        // Makes sure the server object exists before any screen sends a request.
        TestServer.server
    }

    /**
     * The flag has to be set before the activity is built; with false, the screen opens on the
     * 欢迎使用 dialog.
     */
    private fun start(agreed: Boolean = true): LoginActivity {
        AppCacheUtil.setIsAgreePrivacyPolicy(agreed)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Sets the text of the EditText with the given id on this screen.
     */
    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * Returns the class name of the next activity that this screen started, or null if none was
     * started.
     */
    private fun LoginActivity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun firstRunShowsPrivacyPolicyAndRemembersAgreement() {
        val activity = start(agreed = false)
        assertTrue(activity.texts().any { it.startsWith("欢迎使用") })
        // Confirming both stores the agreement and closes the dialog.
        activity.click(R.id.st_confirm)
        assertTrue(AppCacheUtil.isAgreePrivacyPolicy())
        assertFalse(activity.texts().any { it.startsWith("欢迎使用") })
        activity.click(R.id.tv_privacy_policy)
        assertEquals(WebViewActivity::class.java.name, activity.nextStarted())
    }

    @Test
    fun disagreeingLeavesTheApp() {
        val activity = start(agreed = false)
        // Refusing leaves the flag false and finishes the screen.
        activity.click(R.id.st_cancel)
        assertFalse(AppCacheUtil.isAgreePrivacyPolicy())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phoneIsCheckedBeforeAnyRequest() {
        val activity = start()
        // With an empty phone field, the code button stops at a toast.
        activity.click(R.id.txt_get_captcha)
        assertEquals("请输入手机号", latestToast())
        // A 10-digit number starting with 2 passes the empty check but fails the format check.
        activity.type(R.id.edt_phone, "2380000000")
        activity.click(R.id.txt_login)
        assertEquals("请输入正确的手机号", latestToast())
    }

    @Test
    fun smsCodeLoginStoresTokenAndOpensHome() {
        val activity = start()
        activity.type(R.id.edt_phone, phone)
        activity.click(R.id.txt_get_captcha)
        // Waits until the server has a code for this phone and the button shows its countdown,
        // whose text ends in s.
        waitFor { TestServer.server.sentCaptcha(phone) != null && activity.findViewById<android.widget.TextView>(R.id.txt_get_captcha)!!.text.endsWith("s") }
        // In SMS mode the code goes into the edt_password field.
        activity.type(R.id.edt_password, TestServer.server.sentCaptcha(phone)!!)
        // the agreement box is unticked: its dialog asks first, confirming logs in
        activity.click(R.id.txt_login)
        activity.click(R.id.tv_sure)
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, activity.nextStarted())
        assertTrue(AppCacheUtil.isLogin())
        // The stored token must be non-empty after login.
        assertTrue(SpUtils.getInstance().sp.getString("token", "")!!.isNotEmpty())
    }

    @Test
    fun passwordLoginIsCheckedByTheServer() {
        val activity = start()
        activity.clickText("密码登录")
        // Ticking the agreement box first skips the confirm dialog that the SMS test goes through.
        activity.findViewById<android.widget.CheckBox>(R.id.checkbox)!!.isChecked = true
        activity.type(R.id.edt_phone, phone)
        activity.type(R.id.edt_password, "wrong")
        activity.click(R.id.txt_login)
        // The wrong password is rejected by the server, and its message appears as a toast.
        waitFor { latestToast() == "手机号或密码错误" }
        assertFalse(AppCacheUtil.isLogin())
        activity.type(R.id.edt_password, "123456")
        // The same 600 ms pause separates repeated taps in the other tests as well.
        Thread.sleep(600)
        activity.click(R.id.txt_login)
        waitFor { activity.isFinishing }
        assertTrue(AppCacheUtil.isLogin())
    }
}
