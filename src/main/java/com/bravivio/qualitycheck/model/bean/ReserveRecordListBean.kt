/*
 * Holds one reserve record entry whose ASR and audio strings are non-nullable, unlike
 * ReserveRecordBeanItem.
 */
package com.bravivio.qualitycheck.model.bean

/**
 * isPlaying defaults to false, so callers may omit it. bookSummary is the other field that can
 * change.
 */
data class ReserveRecordListBean(
    val asrErrMsg: String,
    val asrResult: String,
    val asrStatus: Int,
    val asrTaskId: String,
    val audioDuration: String,
    val createTime: String,
    val fileName: String,
    val hotelCompanyId: String,
    val id: Int,
    val ossUrl: String,
    var isPlaying: Boolean  = false,
    var bookSummary: String?,
)
