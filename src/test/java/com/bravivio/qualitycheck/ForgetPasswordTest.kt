/*
 * Drives the forgot-password ViewModel against TestServer: request a code, check a wrong code and
 * then the real one, then set a new password, waiting each time on that step's LiveData.
 */
package com.bravivio.qualitycheck

import com.bravivio.qualitycheck.view_model.ForgetPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    private val phone = "13800000001"

    @Test
    fun codeIsCheckedThenPasswordIsChanged() {
        // This bare read makes sure the server object exists before the first request.
        TestServer.server
        val viewModel = ForgetPasswordViewModel()
        viewModel.requestForgetPwdCaptcha(phone)
        waitFor { viewModel.captchaState.value != null }
        assertEquals(true, viewModel.captchaState.value)
        val code = TestServer.server.sentCaptcha(phone)!!

        // Picks a code that cannot match the sent one: 000000, or 111111 if 000000 happens to be
        // the real code.
        viewModel.requestCheckForgetPwdCaptCha(phone, "000000".takeIf { it != code } ?: "111111")
        waitFor { viewModel.checkForgetPwdCaptChaState.value != null }
        assertEquals(false, viewModel.checkForgetPwdCaptChaState.value)
        viewModel.requestCheckForgetPwdCaptCha(phone, code)
        waitFor { viewModel.checkForgetPwdCaptChaState.value == true }

        viewModel.requestModifyPwd(code, "654321", "654321", phone)
        waitFor { viewModel.modifyState.value != null }
        assertEquals(true, viewModel.modifyState.value)
    }
}
