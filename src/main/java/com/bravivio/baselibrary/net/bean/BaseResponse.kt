/*
 * Subclasses map their server fields onto code, data, message and success; the isSuccess property
 * only forwards to isSuccess().
 */
package com.bravivio.baselibrary.net.bean

/**
 * 服务器返回数据的基类
 */
abstract class BaseResponse<T> {

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String

    abstract fun isSuccess(): Boolean

    /** 同 isSuccess()，属性写法 */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()
}
