/*
 * Pairs an uploaded file URL with a duration held as a Long.
 */
package com.bravivio.qualitycheck.model.bean

data class UploadSuccessBean(
    val fileUrl: String,
    val duration: Long
)
