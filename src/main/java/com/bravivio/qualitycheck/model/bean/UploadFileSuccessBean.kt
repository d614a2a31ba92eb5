/*
 * Pairs an uploaded file URL with an integer template id.
 */
package com.bravivio.qualitycheck.model.bean

data class UploadFileSuccessBean(
    val fileUrl: String,
    val templateId: Int
)
