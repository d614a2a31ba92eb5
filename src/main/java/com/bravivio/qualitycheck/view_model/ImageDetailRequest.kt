/*
 * Deferred request that loads the details of one quality check image by its id once invoked.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.baselibrary.net.bean.BaseResponse

internal class ImageDetailRequest(
    private val imgId: Int
) : suspend () -> BaseResponse<QualityCheckRecordImageDetailBean> {
    /**
     * The response is returned unchanged, and its status is not checked here.
     */
    override suspend fun invoke(): BaseResponse<QualityCheckRecordImageDetailBean> =
        baseApi.requestQualityCheckRecordImageDetail(imgId)
}
