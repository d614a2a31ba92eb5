/*
 * Groups four immutable values; data class equality compares all four fields.
 */
package com.bravivio.qualitycheck.model.bean

data class InviteUploadBean(
    val accessPwd: String,
    val flowId: Int,
    val hotelCompanyId: String,
    val qrCodeContent: String
)
