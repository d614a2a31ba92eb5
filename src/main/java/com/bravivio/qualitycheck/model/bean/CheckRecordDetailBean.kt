/*
 * Holds one page of check-record images with paging counters; data is nullable, so handle null as
 * well as empty.
 */
package com.bravivio.qualitycheck.model.bean

data class CheckRecordDetailBean(
    val `data`: List<Data>?,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
){
    /**
     * select is the only var and defaults to false, so selection can change on an existing item.
     */
    data class Data(
        val flowId: Int,
        val hotelCompanyId: String,
        val id: Int,
        val imageName: String,
        val imageUrl: String,
        val scoreType: Int,
        val templateType: Int,
        var  select : Boolean = false
    )
}
