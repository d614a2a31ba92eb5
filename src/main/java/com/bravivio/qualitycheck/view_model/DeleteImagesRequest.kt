/*
 * Wraps a list of image ids as a suspend function object that, when invoked, asks baseApi to
 * delete them.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class DeleteImagesRequest(
    private val images: ArrayList<Int>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return baseApi.deleteImages(images)
    }
}
