/*
 * Holds a mutable score submission: a hotelId plus a list of ScoreListBean entries, each with
 * remarks, scoreColumn, templateId and type.
 */
package com.bravivio.qualitycheck.model.bean

class SaveScoreJson {
    /**
     * The list prints through each ScoreListBean's own toString.
     */
    override fun toString(): String {
        return "SaveScoreJson(scoreBeanList=$scoreBeanList, hotelId=$hotelId)"
    }
    var hotelId: Int? = null
    /**
     * Both fields start null and no code here requires setting them.
     */
    var scoreBeanList: List<ScoreListBean>? = null

    class ScoreListBean {
        var remarks: String? = null
        var scoreColumn: Double? = null
        var templateId: Int? = null
        var type: Int? = null
        override fun toString(): String {
            return "ScoreListBean(remarks=$remarks, scoreColumn=$scoreColumn, templateId=$templateId, type=$type)"
        }
    }
}
