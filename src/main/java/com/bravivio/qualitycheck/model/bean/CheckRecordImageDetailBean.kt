/*
 * Describes one check image with its nullable remark and the recordings attached to it, each
 * recording carrying its asr status, result and error text.
 */
package com.bravivio.qualitycheck.model.bean

data class CheckRecordImageDetailBean(
    val flowId: Int,
    val hotelCompanyId: String,
    val id: Int,
    val imageName: String,
    val imageUrl: String,
    val recordings: List<Recording>,
    val remark: String?,
    val scoreType: Int,
    val templateType: Int
) {
    /**
     * Only isPlaying is mutable, so playback state is toggled in place; the asr fields and
     * audioDuration are nullable and need null checks.
     */
    data class Recording(
        val asrErrMsg: String?,
        val asrResult: String?,
        val asrStatus: Int,
        val asrTaskId: String?,
        val audioDuration: String?,
        val checkImageId: Int,
        val id: Int,
        val recordName: String,
        val recordUrl: String,
        var isPlaying: Boolean = false,//音频是否正在播放
        val createTime: String
    )
}
