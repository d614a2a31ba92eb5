/*
 * Holds one page of hotel results with its paging counters.
 */
package com.bravivio.qualitycheck.model.bean

data class SearchHotelListBean(
    val `data`: List<Data>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * One hotel entry; only applyStar may be null.
     */
    data class Data(
        val applyStar: String?,
        val hotelAddress: String,
        val hotelName: String,
        val shpanheHotelId: Int,
        val hotelCity: String,
    )
}
