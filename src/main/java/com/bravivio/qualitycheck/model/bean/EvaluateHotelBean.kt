/*
 * Carries star-review summary values for month and year, plus waitStarReview, all as strings, with
 * a list of per-hotel records.
 */
package com.bravivio.qualitycheck.model.bean

data class EvaluateHotelBean (

    val starReviewForMonth: String,
    val starReviewForYear: String,
    val starReviewHotelVoList: List<StarReviewHotelVo>,
    val waitStarReview: String
) {

    /**
     * hotelAddress is the only nullable field here, and every status field is a plain Int.
     */
    data class StarReviewHotelVo(

        val applyStar: Int,

        val hotelAddress: String?,

        val hotelName: String,

        val id: Int,

        val registerDate: String,

        val scoreStatus: Int,

        val shpanheHotelId: Int,

        val statisticsDate: String,
        val hotelCompanyId: String,
        val scoreStatusA: Int,
        val scoreStatusB: Int,
        val scoreStatusC: Int,
        val flowId: Int,
        val scoreEditStatus: Int,
    )

}
