/*
 * Upload result: status code, message and a list of content strings.
 */
package com.bravivio.qualitycheck.model.bean

data class UploadFileResultBean(
    val code: Int,
    val content: List<String>,
    val message: String
)
