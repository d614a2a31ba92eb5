/*
 * Holds a quality-check score summary, with sheets that each group catalog entries whose score
 * fields are kept as strings.
 */
package com.bravivio.qualitycheck.view_model

import java.util.ArrayList

data class QualityScoreResultBean(
    val inspector: String,
    val progress: Double,
    val scoreRate: Double,
    val sheetList: ArrayList<Sheet>,
    val taskEndTime: String,
    val title: String
) {
    data class Catalog(
        val catalog1: String,
        val score: String,
        val scoreRate: String,
        val totalScore: String
    )

    data class Sheet(
        val catalogList: List<Catalog>,
        val sheet: String
    )
}
