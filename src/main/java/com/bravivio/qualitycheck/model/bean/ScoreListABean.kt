/*
 * Holds one page of score template rows together with its paging counts.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreListABean(
    val data: ArrayList<Data>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * Only scoreColumn is mutable, and selfScore and evidenceVoList can be null.
     */
    data class Data(
        val id: Int,
        val isHeader: Int,
        var scoreColumn: Int,
        val scoreTemplateContent: String,
        val selfScore: String?,
        val serialNumber: String,
        val type: Int,
        val evidenceVoList: ArrayList<ScoreBean.EvidenceVoList>?
    )
}
