/*
 * Pairs a hotel id and name with a mutable ArrayList of strings.
 */
package com.bravivio.qualitycheck.model.bean

import java.util.ArrayList

data class ScoreAppendixBean(
    val id: Int,
    val hotelName: String,
    val list: ArrayList<String>
)
