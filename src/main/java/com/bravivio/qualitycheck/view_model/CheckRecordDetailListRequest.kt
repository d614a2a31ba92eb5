/*
 * Packages one paged fetch of check record details as a suspend function object: the constructor
 * fixes the arguments, and each invoke sends them unchanged to baseApi, including a null
 * checkImageType.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class CheckRecordDetailListRequest(
    private val flowId:Int,
    private val hotelCompanyId:String,
    private val pageNo:Int,
    private val pageSize: Int,
    private val checkImageType: Int?
) : suspend () -> ApiResponse<CheckRecordDetailBean> {
    override suspend fun invoke(): ApiResponse<CheckRecordDetailBean> {
        return baseApi.requestCheckRecordDetailList(flowId,hotelCompanyId,pageNo,pageSize,checkImageType)
    }
}
