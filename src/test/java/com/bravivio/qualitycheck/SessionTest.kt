/*
 * Tests the session at start-up after loginAsInspector: a logged-in user skips login, and an
 * expired token sends the user back. LoginActivity finishes at once and starts MainActivity. After
 * the server expires the tokens, opening MainActivity must log out, show "登录已过期，请重新登录" and start
 * LoginActivity.
 */
package com.bravivio.qualitycheck

import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Before
    fun setUp() {
        loginAsInspector()
    }

    @Test
    fun loggedInUserGoesStraightToHome() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStartedActivity())
    }

    @Test
    fun expiredTokenLogsOutToLogin() {
        TestServer.server.expireTokens()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The logged-in flag must clear before the toast and the started login screen are checked.
        waitFor { !AppCacheUtil.isLogin() }
        assertEquals("登录已过期，请重新登录", latestToast())
        assertEquals(LoginActivity::class.java.name, nextStartedActivity())
        assertFalse(AppCacheUtil.isLogin())
    }
}
