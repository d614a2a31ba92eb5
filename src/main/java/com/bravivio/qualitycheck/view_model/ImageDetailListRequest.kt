/*
 * Deferred request that fetches one page of image entries for a quality check record once invoked.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import com.bravivio.baselibrary.net.bean.BaseResponse

internal class ImageDetailListRequest(
    private val id: Int,
    private val pageNo: Int
) : suspend () -> BaseResponse<QualityCheckRecordImageDetailListBean> {
    /**
     * The page size is fixed at 20, while id and pageNo pass through unchanged; nothing is
     * requested until invoke runs.
     */
    override suspend fun invoke(): BaseResponse<QualityCheckRecordImageDetailListBean> =
        baseApi.requestQualityCheckRecordImageDetailList(id, pageNo, 20)
}
