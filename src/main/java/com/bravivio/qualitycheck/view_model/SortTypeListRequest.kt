package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import com.bravivio.qualitycheck.model.bean.ApiResponse as ApiResult

internal class SortTypeListRequest : suspend () -> ApiResult<ArrayList<SelectSortItemBean>> {
    override suspend fun invoke(): ApiResult<ArrayList<SelectSortItemBean>> {
        return baseApi.requestSortTypeList("CHECK_IMAGE_TYPE")
    }
}
