/*
 * Holds relative login and password-reset paths; the two captcha-reset paths are identical and
 * differ only by HTTP verb.
 */
package com.bravivio.qualitycheck.model.api

object BaseLoginApiUrlConstant {
    const val loginCaptcha = "v1.0/login/captcha"
    const val login = "v1.0/login"
    const val forgetPwdCaptcha = "v1.0/forgotPwd/captcha"
    const val checkForgetPwdCaptCha= "v1.0/forgotPwd/captcha"
    const val modifyPwd="v1.0/forgotPwd"
}
