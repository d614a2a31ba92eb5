/*
 * Holds a dated history entry with its id and integer status.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreHistoryYearBean(
    val date: String,
    val id: Int,
    val scoreStatus: Int
)
