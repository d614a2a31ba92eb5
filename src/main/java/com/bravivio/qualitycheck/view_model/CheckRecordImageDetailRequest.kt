package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.CheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.ApiResponse as ApiResult

internal class CheckRecordImageDetailRequest(
    private val checkImageId:Int
) : suspend () -> ApiResult<CheckRecordImageDetailBean> {
    override suspend fun invoke(): ApiResult<CheckRecordImageDetailBean> {
        return baseApi.requestCheckRecordImageDetail(checkImageId)
    }
}
