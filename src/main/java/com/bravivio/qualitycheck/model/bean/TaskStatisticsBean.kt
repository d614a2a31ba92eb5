/*
 * Holds finished, inspecting and not-started task counts, each kept as a String.
 */
package com.bravivio.qualitycheck.model.bean

data class TaskStatisticsBean(
    val finishNum: String,
    val inspectingNum: String,
    val notStartedNum: String
)
