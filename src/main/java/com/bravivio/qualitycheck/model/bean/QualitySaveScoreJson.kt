/*
 * Holds a mutable score payload that pairs a taskId with a list of score groups; every field is
 * nullable and starts as null.
 */
package com.bravivio.qualitycheck.model.bean

class QualitySaveScoreJson {
    var taskId: Int? = null

    class ScoreListBean {
        var id: Int? = null
        var scoreOptionVOList: List<ScoreBean>? = null
        var suit: Int? = null
        var remark: String? = null
    }

    class ScoreBean {
        var id: Int? = null
        var score: Double? = null
    }

    /**
     * Each ScoreListBean groups its option scores with suit and remark.
     */
    var checkScoreVOList: List<ScoreListBean>? = null
}
