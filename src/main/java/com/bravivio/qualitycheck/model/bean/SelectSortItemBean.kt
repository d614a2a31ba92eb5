package com.bravivio.qualitycheck.model.bean

/**
 * 排序筛选
 */
data class SelectSortItemBean(
    val dictCode: Int,
    val dictName: String,
    val group: String,
    var select: Boolean = false,
)
