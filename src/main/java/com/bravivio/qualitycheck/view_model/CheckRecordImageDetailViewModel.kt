/*
 * ViewModel for the image detail screen of a quality-check record: each public method makes one
 * baseApi call through the base request helpers and posts the outcome to its own MutableLiveData,
 * which the screen observes. Both image-list requests fill the same imageListState, so one
 * observer serves both sources. The detail request fills the audio list and remark together. The
 * write operations report a Boolean. Uploads go through UploadFileUtils and continue in
 * viewModelScope on the Main dispatcher.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.base.viewmodel.request

/**
 * @function   质检记录中图片详情相关viewModel
 */
class CheckRecordImageDetailViewModel : BaseViewModel() {



    //记录质检记录中图片详情信息
    val imageListState = MutableLiveData<ArrayList<QualityCheckRecordImageDetailListBean.Data>>()

    //记录图片语音列表详情信息
    val audioListState = MutableLiveData<List<QualityCheckRecordImageDetailBean.Recording>>()

    //记录图片备注信息
    val remarkState = MutableLiveData<String>()

    //记录保存录音结果
    val saveRecordAudioState = MutableLiveData<Boolean>()

    //记录录音删除结果
    val deleteAudioResultState = MutableLiveData<Boolean>()

    //记录修改图片备注结果
    val modifyCheckRecordRemarkState = MutableLiveData<Boolean>()

    //记录修改音频识别结果
    val modifyAudioIdentifyResultState = MutableLiveData<Boolean>()

    //记录重试识别结果
    val checkRecordRetryIdentifyRecordState = MutableLiveData<Boolean>()

    //质检图片是否保存成功
    val pictureSaveState = MutableLiveData<Boolean>()

    /**
     * 请求质检记录中图片详情列表
     */
    fun requestQualityCheckRecordImageDetailList(scoreId: Int, pageNo: Int) {
        // The page size is fixed at 20. The failure callback is empty, so on error imageListState
        // keeps whatever list it last held.
        request({ baseApi.requestQualityCheckRecordImageDetailList(scoreId, pageNo, 20) },
            {
                imageListState.value = it.data
            }, {
                //失败回调
            })
    }

    /**
     * 检查记录的图片列表（按分类），转为检查项图片的列表
     */
    fun requestCheckRecordImageList(flowId: Int, hotelCompanyId: String, pageNo: Int, typeId: Int?) {
        // A null typeId is passed through unchanged to the endpoint. The page size is again 20.
        request({ baseApi.requestCheckRecordDetailList(flowId, hotelCompanyId, pageNo, 20, typeId) }, {
            // orEmpty turns a null data field into an empty list rather than failing. Each image
            // becomes a Data with an empty string first and 0 last, keeping only id, name and URL.
            // The result is wrapped in ArrayList because imageListState holds that type.
            imageListState.value = ArrayList(it.data.orEmpty().map { image ->
                QualityCheckRecordImageDetailListBean.Data("", image.id, image.imageName, image.imageUrl, 0)
            })
        })
    }

    /**
     * 请求质检记录中图片详情
     */
    fun requestQualityCheckRecordImageDetail(imageId: Int) {
        request({ baseApi.requestQualityCheckRecordImageDetail(imageId) },
            {
                // Recordings and remark come from the same response, so both observers update
                // together, one after the other.
                audioListState.value = it.recordings
                remarkState.value = it.remark
            }, {
                //失败回调

            })
    }

    /**
     * 请求 保存录音
     */
    fun saveCheckRecordAudio(
        audioDuration: Long,
        recordName: String,
        recordUrl: String,
        imgId: Int
    ) {
        // The keys must match the server's field names. The map is typed Any so that Long, Int and
        // String values can share it.
        val hashMap = hashMapOf<String, Any>()
        hashMap["audioDuration"] = audioDuration
        hashMap["imgId"] = imgId
        hashMap["recordName"] = recordName
        hashMap["recordUrl"] = recordUrl
        requestWithError({ baseApi.saveCheckRecordAudio(hashMap) },
            {
                // A response that arrives but is not successful posts false, and so does the error
                // callback below. Observers therefore cannot tell a rejected request from a failed
                // one.
                saveRecordAudioState.value = it.isSuccess()
            }, {
                //失败回调
                saveRecordAudioState.value = false
            })
    }

    /**
     * 上传文件
     */
    fun uploadFile(fileList: List<File>, type: Int, id: Int) {
        // The files, the returned data string and id are handed to ImageDetailUploadedImageSaver,
        // which runs as a coroutine block on Main.
        UploadFileUtils.upload(fileList, type, object : UploadFileUtils.CallbackListener {
            override fun uploadSuccess(data: String) {
                //上传成功
                viewModelScope.launch(Dispatchers.Main,
                    block = ImageDetailUploadedImageSaver(data, this@CheckRecordImageDetailViewModel, fileList, id))
            }

            // Upload failure only launches the toast block and does not touch any state field.
            override fun failure() {
                //上传失败
                viewModelScope.launch(Dispatchers.Main, block = ImageDetailUploadFailureToast())
            }
        })
    }

    /**
     * 请求删除质检记录中图片录音音频文件
     * @param recordId 录音id
     */
    fun deleteCheckRecordAudio(recordId: Int) {
        requestWithError({ baseApi.deleteCheckRecordAudio(recordId) },
            {
                deleteAudioResultState.value = it.isSuccess()
            }, {
                //失败回调
                deleteAudioResultState.value = false
            })
    }

    /**
     * 请求修改质检记录中图片录音音频识别结果
     * @param recordId 录音id
     */
    fun modifyAudioIdentifyResult(asrResult: String, recordId: Int) {
        // recordId identifies which recording's recognition text asrResult replaces.
        val hashMap = hashMapOf<String, Any>()
        hashMap["asrResult"] = asrResult
        hashMap["recordId"] = recordId
        requestWithError({ baseApi.modifyAudioIdentifyResult(hashMap) },
            {
                modifyAudioIdentifyResultState.value = it.isSuccess()
            }, {
                //失败回调
                modifyAudioIdentifyResultState.value = false
            })
    }

    /**
     * 请求修改质检记录中图片备注
     */
    fun modifyCheckRecordRemark(checkImageId: Int, remark: String) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["remark"] = remark
        hashMap["checkImageId"] = checkImageId
        requestWithError({ baseApi.modifyCheckRecordRemark(hashMap) },
            {
                modifyCheckRecordRemarkState.value = it.isSuccess()
            }, {
                //失败回调
                modifyCheckRecordRemarkState.value = false
            })
    }

    /**
     * 请求质检记录中图片重试识别
     * @param recordId 录音id
     */
    fun requestCheckRecordRetryIdentifyRecord(recordId: Int) {
        // No error callback is given here, so on a request error
        // checkRecordRetryIdentifyRecordState is not updated and observers receive nothing.
        requestWithError({ baseApi.requestCheckRecordRetryIdentifyRecord(recordId) },
            {
                checkRecordRetryIdentifyRecordState.value = it.isSuccess()
            })
    }

    /**
     * 请求质检记录中图片保存
     */
    fun requestCheckRecordSaveImage(imageName: String, imageUrl: String, scoreId: Int) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["imageName"] = imageName
        hashMap["imageUrl"] = imageUrl
        hashMap["scoreId"] = scoreId
        requestWithError({ baseApi.requestCheckRecordSaveImage(hashMap) },
            {
                // Success and server rejection both show a short toast: a fixed message on
                // success, otherwise the server's message.
                if (it.isSuccess()) {
                    pictureSaveState.value = true
                    ToastUtils.showShort("保存成功")
                }else{
                    pictureSaveState.value = false
                    ToastUtils.showShort(it.message)
                }
            }, {
                //失败回调
                pictureSaveState.value = false
            })
    }

}
