/*
 * Immutable record of a login session's state, its token name and value, and several timeout
 * values.
 */
package com.bravivio.qualitycheck.model.bean

data class LoginBean(
    val isLogin: Boolean,
    val loginDevice: String,
    val loginId: String,
    val loginType: String,
    val sessionTimeout: Int,
    val tag: Any,
    val tokenActivityTimeout: Int,
    val tokenName: String,
    val tokenSessionTimeout: Int,
    val tokenTimeout: Int,
    val tokenValue: String
)
