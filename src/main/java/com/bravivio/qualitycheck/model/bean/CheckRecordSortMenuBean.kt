/*
 * One sort-menu entry; select is mutable and counts toward equality.
 */
package com.bravivio.qualitycheck.model.bean

data class CheckRecordSortMenuBean(
    val title:String,
    val templateTypeId:String,
    var select:Boolean
)
