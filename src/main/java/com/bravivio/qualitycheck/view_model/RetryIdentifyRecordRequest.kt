/*
 * Holds one record id and, when invoked, asks baseApi to retry identification of that record,
 * returning the untyped response.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class RetryIdentifyRecordRequest(
    private val recordId:Int
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return baseApi.requestCheckRecordRetryIdentifyRecord(recordId)
    }
}
