/*
 * Wraps a JSON string as an OkHttp request body with a UTF-8 JSON media type, for sending JSON
 * payloads.
 */
package com.bravivio.qualitycheck.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CreateBody {

    /**
     * json 字符串转请求体
     */
    fun createBodyWithJson(json: String): RequestBody =
        json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
