/*
 * Holds one score result as immutable data with no logic: three nullable summary parts, a nullable
 * table of per-item details, and the text titles shown with them.
 */
package com.bravivio.qualitycheck.model.bean

/**
 * Any of the four part fields may be null, so readers must handle a result that lacks some parts.
 */
data class ScoreResultBean(
    val scoreResultAVo: ScoreResultAVo?,
    val scoreResultBVo: ScoreResultBVo?,
    val scoreResultCVo: ScoreResultCVo?,
    val scoreResultTableVo: ScoreResultTableVo?,
    val title: String,
    val scoreEditStatus: Int,
    val scoreResultATitle: String,
    val scoreResultBTitle: String,
    val scoreResultCTitle: String,
) {
    data class ScoreResultCVo(
        val isStandard: Int,
        val scoreRate: String,
        val totalScore: Int,
        val templateTotalScore: Int
    )

    /**
     * Unlike the C part, totalScore here is a String, so numeric use needs parsing.
     */
    data class ScoreResultBVo(
        val isStandard: Int,
        val totalScore: String,
        val templateTotalScore: Int
    )

    data class ScoreResultAVo(
        val isStandard: Int,
        val name: String
    )

    /**
     * Both detail lists are nullable mutable ArrayLists; data-class copy is shallow, so copies
     * share the same lists.
     */
    data class ScoreResultTableVo(
        val applyStar: Int,
        val scoreResultDetailBVoList: ArrayList<ScoreResultDetailBVo>?,
        val scoreResultDetailCVoList: ArrayList<ScoreResultDetailCVo>?
    )

    data class ScoreResultDetailCVo(
        val itemName: String,
        val itemSubtotal: Int,
        val realScore: Int?,
        val scoreRate: String?,
        val isFlag: Int
    )

    /**
     * Subtotal and score are nullable Strings here, while the C detail uses Int fields.
     */
    data class ScoreResultDetailBVo(
        val itemName: String,
        val itemSubtotal: String?,
        val realScore: String?,
        val isFlag: Int
    )

}
