/*
 * Maps a reply's code, message and typed content onto the BaseResponse accessors the networking
 * layer reads.
 */
package com.bravivio.qualitycheck.model.bean

import com.bravivio.baselibrary.net.bean.BaseResponse

/**
 * 实体类
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val content: T
) :BaseResponse<T>() {
    override fun getResponseCode(): Int = code
    override fun getResponseData(): T = content
    override fun getResponseMsg(): String = message
    /**
     * Success means a code of exactly 0; every other code counts as failure.
     */
    override fun isSuccess(): Boolean = code == 0
}
