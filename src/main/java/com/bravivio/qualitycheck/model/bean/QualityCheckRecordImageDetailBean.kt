/*
 * Holds one image's detail, including its list of Recording entries, each with asr fields, audio
 * info and a playback flag.
 */
package com.bravivio.qualitycheck.model.bean

data class QualityCheckRecordImageDetailBean(
    val createTime: String,
    val id: Int,
    val imageName: String,
    val imageUrl: String,
    val recordings: List<Recording>,
    val remark: String,
    val scoreId: Int
) {
    data class Recording(
        val asrErrMsg: String?,
        val asrResult: String?,
        val asrStatus: Int,
        val asrTaskId: String?,
        val audioDuration: String?,
        val createTime: String,
        val id: Int,
        val imgId: Int,
        val recordName: String,
        val recordUrl: String,
        var isPlaying: Boolean = false
    )
}
