/*
 * Backs a check-record detail screen: each public method sends one request through BaseViewModel's
 * request or requestWithError helpers and posts the outcome to its own MutableLiveData for the UI
 * to observe. Read methods fill the picture list, the recording and remark states, and the
 * sort-type list. Write methods post a Boolean. Their success lambda forwards the response's
 * isSuccess, and their error lambda posts false. Image upload runs in two stages: UploadFileUtils
 * uploads the files, then its callbacks launch a follow-up block on the main dispatcher.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.model.bean.CheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckRecordDetailViewModel : BaseViewModel() {

    /**
     * Holds only the page most recently requested; each response replaces the list rather than
     * appending to it.
     */
    val picListState = MutableLiveData<List<CheckRecordDetailBean.Data>>()
    val audioListState = MutableLiveData<List<CheckRecordImageDetailBean.Recording>>()
    val remarkState = MutableLiveData<String>()
    val saveRecordAudioState = MutableLiveData<Boolean>()
    val deleteAudioResultState = MutableLiveData<Boolean>()
    val modifyCheckRecordRemarkState = MutableLiveData<Boolean>()
    val deleteImagesState = MutableLiveData<Boolean>()
    val addCheckRecordSortState = MutableLiveData<Boolean>()
    val removeCheckRecordSortState = MutableLiveData<Boolean>()
    val modifyAudioIdentifyResultState = MutableLiveData<Boolean>()
    val checkRecordRetryIdentifyRecordState = MutableLiveData<Boolean>()
    val sortTypeListState = MutableLiveData<ArrayList<SelectSortItemBean>>()
    val pictureSaveState = MutableLiveData<Boolean>()

    /**
     * 获取检查记录列表
     */
    fun requestCheckRecordDetailList(
        flowId: Int,
        hotelCompanyId: String,
        pageNo: Int,
        checkImageType: Int?,
        pageSize: Int = 20
    ) {
        // A null checkImageType is sent as -1, so the request always carries a type value.
        request(
            CheckRecordDetailListRequest(flowId, hotelCompanyId, pageNo, pageSize, checkImageType ?: -1),
            {
                // Setting value directly assumes the request helper calls back on the main thread,
                // since LiveData.setValue must run there.
                picListState.value = it.data
            })
    }

    /**
     * 获取检查记录详情(语音和备注列表)
     */
    fun requestCheckRecordImageDetail(checkImageId: Int) {
        // One response fills two states: the recordings are posted first, then the remark.
        request(CheckRecordImageDetailRequest(checkImageId), {
            audioListState.value = it.recordings
            remarkState.value = it.remark
        })
    }

    /**
     * 上传文件
     */
    fun uploadFile(fileList: List<File>, type: Int, flowId: Int, hotelCompanyId: String) {
        UploadFileUtils.upload(fileList, type, object : UploadFileUtils.CallbackListener {
            override fun uploadSuccess(data: String) {
                // The block is launched on Dispatchers.Main so it can set LiveData values. It
                // receives the uploaded data string, this view model, the original files, flowId
                // and hotelCompanyId. The qualified this is needed because a plain this here is
                // the anonymous callback.
                viewModelScope.launch(
                    context = Dispatchers.Main,
                    block = UploadedImageSaver(data,this@CheckRecordDetailViewModel,fileList,flowId,hotelCompanyId)
                )

            }

            override fun failure() {

                // Upload failure only launches the toast block; no state LiveData is posted on
                // this path.
                viewModelScope.launch(
                    context = Dispatchers.Main,
                    block = UploadFailureToast()
                )

            }
        })
    }

    /**
     * 保存检查记录-录音
     */
    fun saveCheckRecordAudio(
        audioDuration: Long,
        recordName: String,
        recordUrl: String,
        checkImageId: Int
    ) {
        // The map keys are the request body field names, and the Any value type lets Long, Int and
        // String fields share one map.
        val requestMap = HashMap<String, Any>()
        requestMap["audioDuration"] = audioDuration
        requestMap["checkImageId"] = checkImageId
        requestMap["recordName"] = recordName
        requestMap["recordUrl"] = recordUrl
        // Because the success lambda posts response.isSuccess, a response the server marks
        // unsuccessful also ends as false, not only a failed request.
        requestWithError(SaveCheckRecordAudioRequest(requestMap), { response ->
            saveRecordAudioState.value = response.isSuccess
        },{
            saveRecordAudioState.value=false
        })
    }

    /**
     * 删除检查记录-录音
     */
    fun deleteCheckRecordAudio(
        recordId: Int
    ) {
        // Passes a lambda that calls baseApi directly instead of building a request object.
        requestWithError({ baseApi.deleteCheckRecordAudio(recordId) }, { response ->
            deleteAudioResultState.value = response.isSuccess
        },{
            deleteAudioResultState.value = false
        })
    }

    /**
     * 修改检查记录-备注
     */
    fun modifyCheckRecordRemark(
        checkImageId: Int,
        remark: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["remark"] = remark
        requestMap["checkImageId"] = checkImageId
        requestWithError(ModifyCheckRecordRemarkRequest(requestMap), { response ->
            modifyCheckRecordRemarkState.value = response.isSuccess
        },{
            modifyCheckRecordRemarkState.value = false
        })
    }

    /**
     * 删除图片
     */
    fun deleteImages(checkImageIds: ArrayList<Int>) {
        // The id list goes to the request as is, without being wrapped in a map.
        requestWithError(DeleteImagesRequest(checkImageIds), {
            deleteImagesState.value = it.isSuccess
        },{
            deleteImagesState.value = false
        })
    }

    /**
     * 图片绑定分类
     */
    fun addCheckRecordSort(checkImageType: Int, checkImageIds: ArrayList<Int>) {
        val requestMap = HashMap<String, Any>()
        // One checkImageType is applied to every id in the list.
        requestMap["checkImageIds"] = checkImageIds
        requestMap["checkImageType"] = checkImageType
        requestWithError({ baseApi.addCheckRecordSort(requestMap) }, {
            addCheckRecordSortState.value = it.isSuccess
        },{
            addCheckRecordSortState.value = false
        })
    }

    /**
     * 图片移除分类
     */
    fun removeCheckRecordSort(checkImageIds: ArrayList<Int>) {
        // Only the ids are sent; no type is needed to unbind them.
        val requestMap = HashMap<String, Any>()
        requestMap["checkImageIds"] = checkImageIds
        requestWithError(RemoveCheckRecordSortRequest(requestMap), {
            removeCheckRecordSortState.value = it.isSuccess
        },{
            removeCheckRecordSortState.value = false
        })
    }

    /**
     * 修改语音识别文字
     */
    fun modifyAudioIdentifyResult(
        asrResult: String,
        recordId: Int
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["asrResult"] = asrResult
        requestMap["recordId"] = recordId
        requestWithError(ModifyAudioIdentifyResultRequest(requestMap), {
            modifyAudioIdentifyResultState.value = it.isSuccess
        },{
            modifyAudioIdentifyResultState.value = false
        })
    }


    /**
     * 重新识别录音
     */
    fun requestCheckRecordRetryIdentifyRecord(
        recordId: Int
    ) {
        // The same recordId is used by modifyAudioIdentifyResult, so both act on one recording.
        requestWithError(RetryIdentifyRecordRequest(recordId), {
            checkRecordRetryIdentifyRecordState.value = it.isSuccess
        },{
            checkRecordRetryIdentifyRecordState.value = false
        })
    }

    /**
     * 获取分类列表
     */
    fun requestSortTypeList() {
        // The response itself is the list, so it is posted unchanged.
        request(SortTypeListRequest(), {
            sortTypeListState.value = it
        })
    }

    /**
     * 保存检查记录-图片
     */
    fun requestCheckRecordSaveImage(
        imageName: String,
        imageUrl: String,
        flowId: Int,
        hotelCompanyId: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["imageName"] = imageName
        requestMap["imageUrl"] = imageUrl
        requestMap["flowId"] = flowId
        requestMap["hotelCompanyId"] = hotelCompanyId
        requestWithError(
            SaveCheckRecordImageRequest(requestMap)
        , {
            // This is the only method here that shows a toast. Success shows a fixed text, and
            // failure shows the server's message.
            if (it.isSuccess) {
                pictureSaveState.value = true
                ToastUtils.showShort("保存成功")
            } else {
                pictureSaveState.value = false
                ToastUtils.showShort(it.message)
            }
        }, {
            // A failed request posts false without any toast, unlike the unsuccessful-response
            // branch above.
            pictureSaveState.value = false
        })
    }
}
