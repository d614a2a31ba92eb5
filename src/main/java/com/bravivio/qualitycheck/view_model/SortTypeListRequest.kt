/*
 * Takes no arguments and, when invoked, requests the sort type list for the fixed key
 * "CHECK_IMAGE_TYPE", returning the items as an ArrayList.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class SortTypeListRequest : suspend () -> ApiResponse<ArrayList<SelectSortItemBean>> {
    override suspend fun invoke(): ApiResponse<ArrayList<SelectSortItemBean>> {
        return baseApi.requestSortTypeList("CHECK_IMAGE_TYPE")
    }
}
