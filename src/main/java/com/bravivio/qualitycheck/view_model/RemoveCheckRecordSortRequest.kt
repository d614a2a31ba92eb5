/*
 * Defers removing a check record sort; invoking the object passes its stored parameter map to
 * baseApi and returns the server response.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class RemoveCheckRecordSortRequest(
    private val params:HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return baseApi.removeCheckRecordSort(params)
    }
}
