/*
 * Login request fields; loginType is an Int here, unlike the String in LoginBean.
 */
package com.bravivio.qualitycheck.model.bean

data class LoginJson(
    //手机、邮箱、或账号
    val phone: String,
    //验证码
    val captcha: String,
    //登录类型
    val loginType: Int,
    //密码
    val password: String,
    val rememberMe: Boolean,
    //客户端ID
    val clientId: String
)
