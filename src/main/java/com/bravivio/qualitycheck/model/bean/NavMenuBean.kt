/*
 * Describes one navigation menu entry whose select flag is mutable, so it can change in place.
 */
package com.bravivio.qualitycheck.model.bean

data class NavMenuBean(
    val title: String,
    var select: Boolean,
    val selectIcon: Int,
    val normalIcon: Int
)
