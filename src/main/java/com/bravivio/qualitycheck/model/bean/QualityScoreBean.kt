/*
 * Holds one page of scoring items, with paging counts kept beside the item list. Each item carries
 * its category levels, content, optional media and evidence lists, and its score options. An
 * item's remark, suit and option list can be changed in place, as can each option's values and
 * selection flag.
 */
package com.bravivio.qualitycheck.model.bean

data class QualityScoreBean(
    val `data`: ArrayList<Data>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    data class Data(
        val catalog1: String?,
        val catalog2: String?,
        val catalog3: String?,
        val content: String?,
        val evidenceVOList: List<Int>?,
        val id: Int,
        val mediaVOList: List<String>?,
        val optionType: Int,
        var remark: String?,
        var scoreOptionVOList: ArrayList<ScoreOptionVO>?,
        val serialNumber: String,
        val sheet: String,
        val showNotSuit: Int,
        var suit: Int?,
        val taskId: Int,
        val isCatalog: Int,
    )

    /**
     * Only select has a default, false, so an option built without it starts unselected; maxVal,
     * minVal and score may be null.
     */
    data class ScoreOptionVO(
        var id: Int,
        var maxVal: Int?,
        var minVal: Int?,
        var optionText: String?,
        var optionVal: Double,
        var score: Double?,
        var select: Boolean = false,
        val isDouble: Int,
    )
}
