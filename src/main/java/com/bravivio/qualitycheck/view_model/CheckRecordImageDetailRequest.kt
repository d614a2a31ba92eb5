/*
 * Holds one image id and, each time it is invoked, fetches that image's detail from baseApi, so it
 * fits wherever a suspend response supplier is expected.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.CheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class CheckRecordImageDetailRequest(
    private val checkImageId:Int
) : suspend () -> ApiResponse<CheckRecordImageDetailBean> {
    override suspend fun invoke(): ApiResponse<CheckRecordImageDetailBean> {
        return baseApi.requestCheckRecordImageDetail(checkImageId)
    }
}
