/*
 * Deferred request that sends the caller's parameter map to the audio save endpoint on invoke and
 * returns the raw response.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse

internal class ImageDetailSaveAudioRequest(
    private val params: HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> =
        baseApi.saveCheckRecordAudio(params)
}
