/*
 * Request error that carries a code, a user message and a log text. Wrapping a Throwable gives
 * code -1, a fixed user message, and the throwable's own message as errorLog.
 */
package com.bravivio.baselibrary.net.bean

/**
 * 请求异常：网络、解析或业务错误
 */
class AppException(
    val errCode: Int,
    val errorMsg: String,
    val errorLog: String? = errorMsg,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    constructor(e: Throwable) : this(-1, "网络异常，请稍后重试", e.message, e)
}
