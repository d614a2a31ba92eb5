/*
 * Holds an id and nickname; the nested dialog variant adds a task id.
 */
package com.bravivio.qualitycheck.model.bean

data class HandOverBean(
    val id: Int,
    val nickname: String
) {
    data class HandOverDialogBean(
        val id: Int,
        val nickname: String,
        val taskId: Int
    )
}
