/*
 * Declares the Retrofit service whose annotations Retrofit turns into HTTP calls for login,
 * account, hotel check records, audio and picture records, scoring and quality-inspection tasks.
 * Each suspend method sends one request and yields the body decoded into the ApiResponse envelope.
 * It must run inside a coroutine, and a non-2xx reply or a network failure is thrown rather than
 * returned. Paths come from the constant objects; the login and user paths have no leading slash,
 * so they resolve against the base URL. Inputs travel as query strings, as a HashMap passed
 * through the converter, or as a prebuilt RequestBody sent unchanged.
 */
package com.bravivio.qualitycheck.model.api

import com.bravivio.qualitycheck.model.bean.ApiResponse
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.model.bean.CheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean
import com.bravivio.qualitycheck.model.bean.EvaluateHotelBean
import com.bravivio.qualitycheck.model.bean.HandOverBean
import com.bravivio.qualitycheck.model.bean.InviteUploadBean
import com.bravivio.qualitycheck.model.bean.LoginBean
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.model.bean.ScoreCategoryItemBean
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import com.bravivio.qualitycheck.model.bean.SearchHotelListBean
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import com.bravivio.qualitycheck.model.bean.TaskStatisticsBean
import com.bravivio.qualitycheck.model.bean.UserInfoBean
import com.bravivio.qualitycheck.view_model.QualityScoreResultBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods typed ApiResponse<Any> decode the payload with no concrete type, so only the envelope
 * fields are usable without casting. List results arrive as java.util.ArrayList because the return
 * types name that class rather than a Kotlin List.
 */
interface BaseApi {
    /**
     * Retrofit URL-encodes phoneNo into the query string, so the number travels in the request URL
     * rather than in a body.
     */
    @GET(BaseLoginApiUrlConstant.loginCaptcha)
    suspend fun requestLoginCaptcha(
        @Query("phoneNo") phoneNo: String
    ): ApiResponse<String>

    /**
     * The RequestBody bypasses the converter and is sent as built, so the caller decides both the
     * content type and how the login fields are serialized.
     */
    @POST(BaseLoginApiUrlConstant.login)
    suspend fun requestLogin(@Body requestBody: RequestBody): ApiResponse<LoginBean>

    /**
     * Uses the same path string as the check call below; only GET versus POST separates the two
     * requests.
     */
    @GET(BaseLoginApiUrlConstant.forgetPwdCaptcha)
    suspend fun requestForgetPwdCaptcha(
        @Query("phoneNo") phoneNo: String
    ): ApiResponse<String>

    /**
     * The converter configured on the Retrofit instance encodes the map's keys and values; nothing
     * here fixes which keys the server expects.
     */
    @POST(BaseLoginApiUrlConstant.checkForgetPwdCaptCha)
    suspend fun requestCheckForgetPwdCaptCha(
        @Body requestBody: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Nothing in this interface makes the captcha check run before this call; callers decide the
     * order of the reset steps.
     */
    @POST(BaseLoginApiUrlConstant.modifyPwd)
    suspend fun requestModifyPwd(@Body requestBody: HashMap<String, Any>): ApiResponse<String>

    @GET(BaseMineApiUrlConstant.userInfo)
    suspend fun requestUserInfo(): ApiResponse<UserInfoBean>

    /**
     * This PATCH has no body: the email rides in the query string, so it appears in the URL.
     */
    @PATCH(BaseMineApiUrlConstant.bindEmail)
    suspend fun requestBindEmail(
        @Query("email") email: String
    ): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.evaluateHotel)
    suspend fun requestEvaluateHotel(): ApiResponse<EvaluateHotelBean>

    @POST(BaseHomeApiUrlConstant.addHotel)
    suspend fun addHotel(@Body requestBody: HashMap<String, Any>): ApiResponse<String>

    /**
     * hotelCompanyId is a String and flowId an Int here, the same pair used by the detail, export,
     * invite and reserve-record calls.
     */
    @GET(BaseHomeApiUrlConstant.checkRecordIndexPicList)
    suspend fun requestCheckRecordIndexPicList(
        @Query("flowId") flowId: Int,
        @Query("hotelCompanyId") hotelCompanyId: String
    ): ApiResponse<CheckRecordIndexBean>

    /**
     * Retrofit repeats checkImageIds once per element, so [3, 7] gives
     * checkImageIds=3&checkImageIds=7. An empty list adds no parameter, and this DELETE carries no
     * body.
     */
    @DELETE(BaseHomeApiUrlConstant.deleteImages)
    suspend fun deleteImages(
        @Query("checkImageIds") checkImageIds: ArrayList<Int>
    ): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.checkRecordSaveImage)
    suspend fun requestCheckRecordSaveImage(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.checkRecordImageDetail)
    suspend fun requestCheckRecordImageDetail(
        @Query("checkImageId") checkImageId: Int
    ): ApiResponse<CheckRecordImageDetailBean>

    /**
     * checkImageType is nullable. When it is null, Retrofit drops the parameter from the URL
     * instead of sending an empty value, so the request simply lacks that key.
     */
    @GET(BaseHomeApiUrlConstant.checkRecordDetailList)
    suspend fun requestCheckRecordDetailList(
        @Query("flowId") flowId: Int,
        @Query("hotelCompanyId") hotelCompanyId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("checkImageType") checkImageType: Int?,
    ): ApiResponse<CheckRecordDetailBean>

    /**
     * Add and remove both use PUT with a map-shaped body and differ only by path constant.
     */
    @PUT(BaseHomeApiUrlConstant.addCheckRecordSort)
    suspend fun addCheckRecordSort(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @PUT(BaseHomeApiUrlConstant.removeCheckRecordSort)
    suspend fun removeCheckRecordSort(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @PUT(BaseHomeApiUrlConstant.modifyCheckRecordRemark)
    suspend fun modifyCheckRecordRemark(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    /**
     * The record-level delete calls take recordId as a query parameter, while deleteAudio and
     * deletePicture below put the id in the path.
     */
    @DELETE(BaseHomeApiUrlConstant.deleteCheckRecordAudio)
    suspend fun deleteCheckRecordAudio(
        @Query("recordId") recordId: Int,
    ): ApiResponse<Any>

    @PUT(BaseHomeApiUrlConstant.modifyAudioIdentifyResult)
    suspend fun modifyAudioIdentifyResult(
        @Body requestBody: HashMap<String, Any>
    ): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.checkRecordRetryIdentifyRecord)
    suspend fun requestCheckRecordRetryIdentifyRecord(
        @Query("recordId") recordId: Int
    ): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.saveCheckRecordAudio)
    suspend fun saveCheckRecordAudio(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    /**
     * The report is requested by GET with the email address in the query string; the payload is
     * untyped, so only the envelope reports the outcome.
     */
    @GET(BaseHomeApiUrlConstant.exportCheckRecordReport)
    suspend fun requestExportCheckRecordReport(
        @Query("flowId") flowId: Int,
        @Query("email") email: String,
        @Query("hotelCompanyId") hotelCompanyId: String
    ): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.inviteUpload)
    suspend fun requestInviteUpload(
        @Query("flowId") flowId: Int,
        @Query("hotelCompanyId") hotelCompanyId: String
    ): ApiResponse<InviteUploadBean>

    /**
     * Only category A takes a hotelId; categories B and C below are fetched with no parameters.
     */
    @GET(BaseHomeApiUrlConstant.scoreCategoryA)
    suspend fun requestScoreCategoryA(@Query("hotelId") hotelId: Int): ApiResponse<ArrayList<ScoreCategoryItemBean>>

    /**
     * The method name (SelfScoreTimes) and the constant (selfScoreCount) differ. The reply is a
     * bare list decoded into ArrayList<Int>.
     */
    @GET(BaseHomeApiUrlConstant.selfScoreCount)
    suspend fun requestSelfScoreTimes(
        @Query("type") type: Int,
        @Query("hotelId") hotelId: Int,
        @Query("newestId") newestId: Int
    ): ApiResponse<ArrayList<Int>>

    @GET(BaseHomeApiUrlConstant.scoreHistoryYear)
    suspend fun requestScoreHistoryYear(
        @Query("type") type: Int,
        @Query("hotelId") hotelId: Int
    ): ApiResponse<ArrayList<ScoreHistoryYearBean>>

    /**
     * Save and the submit calls take a RequestBody built by the caller, so the callers define the
     * whole payload shape.
     */
    @POST(BaseHomeApiUrlConstant.saveScore)
    suspend fun requestSaveScore(@Body requestBody: RequestBody): ApiResponse<Any>

    /**
     * Lists A, B and C take the same six query parameters. A decodes into ScoreListABean, while B
     * and C share ScoreBean. All six parameters are non-null Ints, so each one is always sent.
     */
    @GET(BaseHomeApiUrlConstant.scoreListA)
    suspend fun requestScoreListA(
        @Query("newestId") newestId: Int,
        @Query("hotelId") hotelId: Int,
        @Query("typeId") typeId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("times") times: Int
    ): ApiResponse<ScoreListABean>

    /**
     * The path constant must contain an {id} placeholder; Retrofit substitutes id there and
     * rejects the method when building it if the placeholder is missing.
     */
    @GET(BaseHomeApiUrlConstant.scoreResult)
    suspend fun requestScoreResult(@Path("id") id: Int): ApiResponse<ScoreResultBean>

    /**
     * An empty hotelName is still sent, as hotelName= with no value, because Retrofit drops only
     * null parameters.
     */
    @GET(BaseHomeApiUrlConstant.searchHotelList)
    suspend fun requestSearchHotelList(
        @Query("hotelName") hotelName: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<SearchHotelListBean>

    @GET(BaseHomeApiUrlConstant.reserveRecordList)
    suspend fun requestReserveRecordList(
        @Query("hotelCompanyId") hotelCompanyId: String,
        @Query("flowId") flowId: Int
    ): ApiResponse<ArrayList<ReserveRecordBeanItem>>

    /**
     * This PATCH carries a map body, unlike bindEmail, which sends its value through the query
     * string.
     */
    @PATCH(BaseHomeApiUrlConstant.updateBookSummary)
    suspend fun updateBookSummary(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.saveReserveRecordAudio)
    suspend fun saveReserveRecordAudio(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @DELETE(BaseHomeApiUrlConstant.deleteReserveRecordAudio)
    suspend fun deleteReserveRecordAudio(
        @Query("recordId") recordId: Int,
    ): ApiResponse<Any>

    /**
     * Has the same recordId query shape as requestCheckRecordRetryIdentifyRecord, under a
     * different path constant.
     */
    @GET(BaseHomeApiUrlConstant.retryAudioIdentify)
    suspend fun requestRetryAudioIdentify(
        @Query("recordId") recordId: Int
    ): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.addAudio)
    suspend fun addAudio(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    /**
     * id fills an {id} placeholder in the path, and this DELETE sends no body; deletePicture works
     * the same way.
     */
    @DELETE(BaseHomeApiUrlConstant.deleteAudio)
    suspend fun deleteAudio(@Path("id") id: Int): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.addPicture)
    suspend fun addPicture(@Body requestBody: HashMap<String, Any>): ApiResponse<Any>

    @DELETE(BaseHomeApiUrlConstant.deletePicture)
    suspend fun deletePicture(@Path("id") id: Int): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.scoreCategoryB)
    suspend fun requestScoreCategoryB(): ApiResponse<ArrayList<ScoreCategoryItemBean>>

    @GET(BaseHomeApiUrlConstant.scoreCategoryC)
    suspend fun requestScoreCategoryC(): ApiResponse<ArrayList<ScoreCategoryItemBean>>

    @GET(BaseHomeApiUrlConstant.scoreListB)
    suspend fun requestScoreListB(
        @Query("newestId") newestId: Int,
        @Query("hotelId") hotelId: Int,
        @Query("typeId") typeId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("times") times: Int
    ): ApiResponse<ScoreBean>

    @GET(BaseHomeApiUrlConstant.scoreListC)
    suspend fun requestScoreListC(
        @Query("newestId") newestId: Int,
        @Query("hotelId") hotelId: Int,
        @Query("typeId") typeId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("times") times: Int
    ): ApiResponse<ScoreBean>

    /**
     * Score categories A, B and C each have their own submit path. The RequestBody is forwarded
     * unchanged, so the caller sets its media type.
     */
    @POST(BaseHomeApiUrlConstant.submitScoreA)
    suspend fun requestSubmitScoreA(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.submitScoreB)
    suspend fun requestSubmitScoreB(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST(BaseHomeApiUrlConstant.submitScoreC)
    suspend fun requestSubmitScoreC(@Body requestBody: RequestBody): ApiResponse<Any>


    @GET(BaseHomeApiUrlConstant.qualityTaskStatistics)
    suspend fun requestQualityTaskStatistics(): ApiResponse<TaskStatisticsBean>

    /**
     * Takes id, while requestQualityScoreData below takes taskId; both send a sheet string.
     */
    @GET(BaseHomeApiUrlConstant.qualityScoreCategory)
    suspend fun requestQualityScoreCategory(
        @Query("id") id: Int,
        @Query("sheet") sheet: String
    ): ApiResponse<ArrayList<String>>

    /**
     * Empty strings for sheet or catalog1 still appear as key= pairs in the URL, as with
     * hotelName.
     */
    @GET(BaseHomeApiUrlConstant.qualityScoreData)
    suspend fun requestQualityScoreData(
        @Query("taskId") taskId: Int,
        @Query("sheet") sheet: String,
        @Query("catalog1") catalog1: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<QualityScoreBean>

    /**
     * The method name says temporary, but the constant is saveQualityScoreData. Like
     * requestSubmitQualityScore, it posts a RequestBody built by the caller.
     */
    @POST(BaseHomeApiUrlConstant.saveQualityScoreData)
    suspend fun requestTemporarySaveQualityScoreData(@Body requestBody: RequestBody): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.myTaskList)
    suspend fun requestMyTaskList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<MyTaskListBean>

    /**
     * Report mailing uses GET with the address in the URL, like requestExportCheckRecordReport.
     */
    @GET(BaseHomeApiUrlConstant.sendReportToEmail)
    suspend fun requestSendReportToEmail(
        @Query("taskId") taskId: Int,
        @Query("email") email: String
    ): ApiResponse<Any>

    /**
     * QualityScoreResultBean is imported from the view_model package, unlike the other response
     * types, which come from model.bean.
     */
    @GET(BaseHomeApiUrlConstant.qualityScoreResult)
    suspend fun requestQualityScoreResult(@Query("id") id: Int): ApiResponse<QualityScoreResultBean>

    @POST(BaseHomeApiUrlConstant.qualityScoreSubmit)
    suspend fun requestSubmitQualityScore(@Body requestBody: RequestBody): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.handOver)
    suspend fun requestHandOver():ApiResponse<ArrayList<HandOverBean>>

    /**
     * This PUT has no body: both ids travel as query parameters.
     */
    @PUT(BaseHomeApiUrlConstant.taskTransfer)
    suspend fun requestTaskTransfer(@Query("id") id: Int,@Query("inspectorId") inspectorId:Int): ApiResponse<Any>

    @GET(BaseHomeApiUrlConstant.scoreAppendix)
    suspend fun requestScoreAppendix(@Query("id") id: Int):ApiResponse<ArrayList<String>>

    /**
     * The query key here is imgId, not the checkImageId used by requestCheckRecordImageDetail, and
     * the two details decode into different beans.
     */
    @GET(BaseHomeApiUrlConstant.qualityCheckRecordImageDetail)
    suspend fun requestQualityCheckRecordImageDetail(@Query("imgId") imgId: Int):ApiResponse<QualityCheckRecordImageDetailBean>

    /**
     * Paged like the other list calls: pageNo and pageSize are plain Ints, and nothing here checks
     * their bounds.
     */
    @GET(BaseHomeApiUrlConstant.qualityCheckRecordImageDetailList)
    suspend fun requestQualityCheckRecordImageDetailList(@Query("scoreId")scoreId:Int,@Query("pageNo") pageNo: Int,
                                           @Query("pageSize") pageSize: Int):ApiResponse<QualityCheckRecordImageDetailListBean>

    /**
     * group is sent as given in the query, and the list decodes into SelectSortItemBean items.
     */
    @GET(BaseHomeApiUrlConstant.sortTypeList)
    suspend fun requestSortTypeList(@Query("group") group:String):ApiResponse<ArrayList<SelectSortItemBean>>
}
