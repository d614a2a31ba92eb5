/*
 * Pairs a category name with a mutable selection flag.
 */
package com.bravivio.qualitycheck.model.bean

data class QualityScoreCategoryBean(
    val typeName: String,
    var select: Boolean

)
