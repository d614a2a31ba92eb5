/*
 * Holds one page of task results: paging counters (pageNo, pageSize, pages, total) plus the task
 * records in data.
 */
package com.bravivio.qualitycheck.model.bean

data class MyTaskListBean(
    val data: List<Data>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    data class Data(
        val company: String,
        val createTime: String,
        val creator: String,
        val hotel: String,
        val id: Int,
        val inspector: String,
        val progress: Any,
        val scoreRate: Any,
        val status: Int,
        val taskEndTime: String,
        val taskStartTime: String,
        val template: String,
        val title: String
    )
}
