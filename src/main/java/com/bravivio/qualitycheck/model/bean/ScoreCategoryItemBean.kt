/*
 * Pairs an integer score template type with a type name string.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreCategoryItemBean(val scoreTemplateType: Int, val typeName: String)
