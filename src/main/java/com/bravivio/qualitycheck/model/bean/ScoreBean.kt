/*
 * Holds one page of scoring items along with its paging counts, and each item nests its check
 * content (recordings and video), evidence attachments and child items. All types are plain Kotlin
 * data classes with no behavior, so equals, hashCode and copy come from their constructor
 * properties.
 */
package com.bravivio.qualitycheck.model.bean

data class ScoreBean(
    val `data`: ArrayList<Data>,

    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * scoreColumn and scoreLevel are var, the only Data fields that can change after construction;
     * because data-class equality uses them, changing one also changes equals and hashCode.
     */
    data class Data(
        val checkContentVoList: CheckContentVoList,
        val id: Int,
        val maximum: Double,
        val minimum: Double,
        val remarks: String?,
        var scoreColumn: Double,
        val scoreTemplateContent: String,
        val selfScore: Double?,
        val serialNumber: String?,
        val totalScore: Double,
        val type: Int,
        var scoreLevel:Int,
        val totalScoreDifference: String,
        val totalScoreExcellent: String,
        val totalScoreFine: String,
        val totalScoreMiddle: String,
        val isHeader:Int,
        val isDouble:Int,
        val isCheck:Int,
        val evidenceVoList: ArrayList<EvidenceVoList>?,
        val scoreChildVoList: ArrayList<ScoreChildBean>?
    )

    data class ScoreChildBean(
        val id:Int,
        val serialNumber:String,
        val scoreTemplateContent: String,
        val totalScore:Double,
        val isDouble:Int
    )


    data class EvidenceVoList(
        val id: Int,
        val name: String,
        val url: String,
        val fileCode:String,
        val attachmentType:Int
    )

    /**
     * Both lists are nullable, so null must be handled apart from an empty list.
     */
    data class CheckContentVoList(
        val recorderVoList: ArrayList<RecorderVo>?,
        val videotapeVoList: ArrayList<VideotapeVoList>?
    )

    /**
     * playing defaults to false, but id comes after it, so leaving playing out needs id passed by
     * name, e.g. RecorderVo(d, u, n, dt, id = 1).
     */
    data class RecorderVo(
        val recorderDuration: String,
        val recorderUrl: String,
        val recorderName: String,
        val recorderDate: String,
        var playing: Boolean = false,
        val id: Int
    )

    data class VideotapeVoList(
        val id: Int,
        val videotapeUrl: String
    )
}
