/*
 * Holds check-record images split into classified groups and unclassified string entries, with
 * each count carried as its own field.
 */
package com.bravivio.qualitycheck.model.bean

data class CheckRecordIndexBean(
    val classifiedImages: ArrayList<ClassifiedImage>,
    val unclassifiedImages: ArrayList<String>,
    val unclassifiedSize: Int,
    val classifiedSize: Int,
) {
    data class ClassifiedImage(
        val amount: Int,
        val checkImageType: Int,
        val checkImageTypeName: String,
        val coverImageUrl: String,
    )
}
