/*
 * Pairs a title string with a url string for one entry.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreRecordingListBean(val title:String,val url:String)
