/*
 * Holds one page of image summaries together with the paging counters pageNo, pageSize, pages and
 * total.
 */
package com.bravivio.qualitycheck.model.bean

data class QualityCheckRecordImageDetailListBean(
    val `data`: ArrayList<Data>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    data class Data(
        val createTime: String,
        val id: Int,
        val imageName: String,
        val imageUrl: String,
        val scoreId: Int
    )
}
