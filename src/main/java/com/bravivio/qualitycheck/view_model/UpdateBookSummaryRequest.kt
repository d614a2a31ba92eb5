/*
 * Deferred request that sends the given parameter map to the summary update endpoint on invoke and
 * returns its raw response.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse
import java.util.HashMap

/**
 * 更新预定记录的总结内容
 */
internal class UpdateBookSummaryRequest(
    private val params: HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> {
        return baseApi.updateBookSummary(params)
    }
}
