/*
 * Holds one score category entry, and only select is mutable, so selection can change in place.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreCategoryBean(
        val isTitle: Boolean,
        val scoreTemplateType: Int,
        val typeName: String, var select: Boolean, val isScoreB: Boolean, val index: Int
)
