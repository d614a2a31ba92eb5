/*
 * Holds the observable state for booking recordings: the recording list, the invite upload result,
 * and Boolean outcomes for save, delete, retry-transcription and summary-update calls. Each public
 * method starts one network call through the BaseViewModel helpers `request` or
 * `requestWithError`. It passes them a block that calls `baseApi`, a success handler and an error
 * handler, and the handlers write their result into the matching LiveData. On any request error, a
 * RequestErrorState tagged with the endpoint path is posted to the inherited
 * `requestCustomErrorState`, so observers should watch both that field and the specific state.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.net.bean.AppException
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse
import com.bravivio.qualitycheck.model.bean.InviteUploadBean
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.net.bean.RequestErrorState

/**
 * DESC: 预约录音
 * 包括：获取预约录音列表、删除预约录音数据、保存预约录音数据、重试转写
 */
class ReserveRecordViewModel : BaseViewModel() {
    /**
     * Replaced with a fresh list on every successful fetch, never modified in place.
     */
    val reserveRecordListState = MutableLiveData<ArrayList<ReserveRecordBeanItem>>()
    /**
     * These four Boolean states become true only when the response reports isSuccess. They become
     * false both for a non-success response and for a request error, so every finished call posts
     * a value.
     */
    val saveReserveRecordAudioState = MutableLiveData<Boolean>()
    val deleteResultState = MutableLiveData<Boolean>()
    val retryAudioIdentifyState = MutableLiveData<Boolean>()
    val updateBookSummaryState = MutableLiveData<Boolean>()
    /**
     * Set only on success; after an error it keeps its previous value and only
     * `requestCustomErrorState` changes.
     */
    val inviteUploadState = MutableLiveData<InviteUploadBean>()

    /**
     * 删除录音数据（按id）
     */
    fun deleteReserveRecordAudio(recordId: Int) {
        // With `requestWithError`, the success handler receives the whole ApiResponse, so a
        // server-side refusal still reaches the isSuccess check and shows the failure toast.
        requestWithError(
            block = { baseApi.deleteReserveRecordAudio(recordId) },
            success = { apiResponse: ApiResponse<Any> ->
                if (apiResponse.isSuccess) {
                    deleteResultState.value = true
                    ToastUtils.showShort("删除成功")
                } else {
                    ToastUtils.showShort("删除失败")
                    deleteResultState.value = false
                }
            },
            error = { e: AppException ->
                deleteResultState.value = false
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/bookRecording", e)
            }
        )
    }

    fun requestInviteUpload(flowId: Int, hotelCompanyId: String) {
        // Unlike `requestWithError`, `request` hands the success lambda the unwrapped payload,
        // which is assigned straight to `inviteUploadState`.
        request(
            { baseApi.requestInviteUpload(flowId, hotelCompanyId) },
            {
                inviteUploadState.value = it
            },
            {
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/bookRecording/invite", it)
            }
        )
    }

    /**
     * `currentSelectPos` defaults to 0 and is stamped onto every rebuilt item.
     */
    fun requestReserveRecordList(
        hotelCompanyId: String,
        flowId: Int,
        currentSelectPos: Int = 0
    ) {
        request(
            {
                baseApi.requestReserveRecordList(
                    hotelCompanyId,
                    flowId,
                )
            },
            { data ->
                val list = arrayListOf<ReserveRecordBeanItem>()
                // Copies each server item field by field into a new ReserveRecordBeanItem. For
                // example, 3 items fetched with `currentSelectPos` 2 give 3 new items, each
                // holding 2. An empty response still posts an empty list.
                data.forEach {
                    list.add(
                        ReserveRecordBeanItem(
                            asrErrMsg = it.asrErrMsg,
                            asrResult = it.asrResult,
                            asrStatus = it.asrStatus,
                            asrTaskId = it.asrTaskId,
                            audioDuration = it.audioDuration,
                            createTime = it.createTime,
                            fileName = it.fileName,
                            hotelCompanyId = it.hotelCompanyId,
                            id = it.id,
                            ossUrl = it.ossUrl,
                            isPlaying = it.isPlaying,
                            bookSummary = it.bookSummary,
                            currentSelectPos = currentSelectPos
                        )
                    )
                }
                reserveRecordListState.value = list
            },
            {
                // Logs the error fields before reporting, since this path gives no toast.
                LogUtils.d("myLog e: ${it.errorLog} ${it.errorMsg} ${it.errCode}")
                requestCustomErrorState.value = RequestErrorState("v1.0/bookRecording", it)
            }
        )
    }

    /**
     * 重试转写
     */
    fun requestRetryAudioIdentify(recordId: Int) {
        // The success handler checks isSuccess because `requestWithError` passes the full
        // response.
        requestWithError(
            { baseApi.requestRetryAudioIdentify(recordId) },
            {
                if (it.isSuccess) {
                    retryAudioIdentifyState.value = true
                    // Only the success branch shows a toast; a non-success response only posts
                    // false.
                    ToastUtils.showShort("已发起重新转换")
                } else {
                    retryAudioIdentifyState.value = false
                }
            },
            {
                retryAudioIdentifyState.value = false
                requestCustomErrorState.value = RequestErrorState("v1.0/bookRecording/reAsr", it)
            }
        )
    }

    /**
     * 保存录音数据
     */
    fun saveReserveRecordAudio(
        audioDuration: Long,
        fileName: String,
        hotelCompanyId: String,
        ossUrl: String,
        flowId: Int
    ) {
        // The map keys become the request field names; `audioDuration` (Long) and `flowId` (Int)
        // are stored as Any alongside the strings.
        val params = HashMap<String, Any>()
        params["audioDuration"] = audioDuration
        params["fileName"] = fileName
        params["hotelCompanyId"] = hotelCompanyId
        params["ossUrl"] = ossUrl
        params["flowId"] = flowId
        requestWithError(
            { baseApi.saveReserveRecordAudio(params) },
            {
                 // Mirrors isSuccess directly, with no toast in either case.
                 saveReserveRecordAudioState.value = it.isSuccess
            },
            {
                saveReserveRecordAudioState.value = false
                requestCustomErrorState.value = RequestErrorState("v1.0/bookRecording", it)
            }
        )
    }

    fun updateBookSummary(bookSummary: String, bookId:Int) {
        val params = HashMap<String, Any>()
        params["bookSummary"] = bookSummary
        // The `bookId` argument is sent under the key "recordId".
        params["recordId"] = bookId
        // The block here is `UpdateBookSummaryRequest(params)` instead of an inline `baseApi`
        // lambda like the other methods use.
        requestWithError(
            UpdateBookSummaryRequest(params),
            {
                if (it.isSuccess) {
                    ToastUtils.showShort("保存成功!")
                    updateBookSummaryState.value = true
                } else {
                    updateBookSummaryState.value = false
                }

            },
            {
                // The error is reported before the state turns false, the reverse of the other
                // error handlers.
                requestCustomErrorState.value = RequestErrorState("v1.0/bookRecording/updateBookSummary", it)
                updateBookSummaryState.value = false
            }
        )
    }

}
