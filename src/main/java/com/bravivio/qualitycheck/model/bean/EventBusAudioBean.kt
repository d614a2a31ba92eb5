/*
 * Pairs fileUrl with a Long duration; as a non-data class, equality is by reference.
 */
package com.bravivio.qualitycheck.model.bean

class EventBusAudioBean (

    val fileUrl:String,
    val duration:Long,

)
