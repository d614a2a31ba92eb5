/*
 * Pairs a page number with a select flag that can be changed in place.
 */
package com.bravivio.qualitycheck.model.bean

data class PageNoBean(
    val pageNo: Int,
    var select: Boolean
) {
}
