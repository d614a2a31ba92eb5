/*
 * Loads the images for a check-record screen, saves an uploaded image to cloud storage and emails
 * a report, publishing each outcome through the LiveData fields the screen observes. uploadFile
 * hands the files to UploadFileUtils. When the upload reply parses with code 0 and a non-empty
 * content list, it chains into requestCheckRecordSaveImage, so a successful upload ends in a
 * mediaOperationState update. The upload callbacks relaunch on Dispatchers.Main before touching
 * LiveData or showing toasts.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean
import com.bravivio.qualitycheck.model.bean.UploadFileResultBean
import com.bravivio.qualitycheck.model.baseApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.blankj.utilcode.util.GsonUtils
import java.io.File

class CheckRecordViewModel :BaseViewModel() {

    /*
    * 云盘操作状态Data
    * true 成功
    * false 失败
    * */
    val mediaOperationState = MutableLiveData<Boolean>()

    /*
    * 未分类图片 Data
    * */
    val unclassifiedImagesState = MutableLiveData<List<String>>()

    /*
    * 分类图片 Adapter Data
    * */
    val classifiedImagesState = MutableLiveData<ArrayList<CheckRecordIndexBean.ClassifiedImage>>()

    /*
    * 未分类图片张数
    * */
    val unclassifiedImagesNumState = MutableLiveData<Int>()

    /*
    * 分类图片张数
    * */
    val classifiedImagesNumState = MutableLiveData<Int>()

    /*
    * 发送报告结果状态Data
    * true 发送成功
    * false 发送失败
    * */
    val sendReportToEmailResultState = MutableLiveData<Boolean>()

    /**
     * 首页图片接口
     */
    fun requestCheckRecordIndexPicList(flowId: Int,hotelCompanyId : String) {
        // On failure this only passes the endpoint path and error to setRequestCustomErrorInfo, so
        // none of the four image LiveData fields change and observers keep their previous values.
        request(
            block = { baseApi.requestCheckRecordIndexPicList(flowId,hotelCompanyId) },
            success = { data ->
                //最多展示四张
                if (data.unclassifiedImages.size>4){
                    //截取前四张
                    val fourList = data.unclassifiedImages.subList(0,4)
                    // Example: with 7 unclassified images, subList(0,4) publishes indices 0 to 3,
                    // while unclassifiedImagesNumState still receives the server's
                    // unclassifiedSize, so the shown count can exceed the list length.
                    unclassifiedImagesState.value = fourList
                }else{
                    unclassifiedImagesState.value = data.unclassifiedImages
                }
                //未分类图片数量
               unclassifiedImagesNumState.value = data.unclassifiedSize
                //已分类图片数量
                classifiedImagesNumState.value = data.classifiedSize
                //已分类图片
                classifiedImagesState.value = data.classifiedImages
            },
            error = {
                setRequestCustomErrorInfo("v1.0/checkImage/frontPage",it)
            }
        )
    }

    /**
     * 保存图片到云盘
     */
    fun requestCheckRecordSaveImage(imageName : String,imageUrl : String,flowId: Int,hotelCompanyId : String) {

        // The four values travel to baseApi.requestCheckRecordSaveImage as one map, so the key
        // names here must match what that call expects.
        val paramsMap = HashMap<String,Any>()
        paramsMap["imageName"] = imageName
        paramsMap["imageUrl"] = imageUrl
        paramsMap["flowId"] = flowId
        paramsMap["hotelCompanyId"] = hotelCompanyId

        requestWithError(
            block = { baseApi.requestCheckRecordSaveImage(paramsMap) },
            success = { data ->
                if (data.isSuccess()){
                    //云盘操作状态值
                    mediaOperationState.value = true
                    // mediaOperationState is set before the toast, and it becomes false both when
                    // the reply reports failure and when the request itself errors, so observers
                    // get one boolean per save attempt.
                    ToastUtils.showShort("保存成功")
                }else{
                    mediaOperationState.value = false
                    ToastUtils.showShort(data.message)
                }
            },
            error = {
                mediaOperationState.value = false
                setRequestCustomErrorInfo("v1.0/checkImage/save",it)
            }
        )
    }

    /**
     * 发送验房报告到邮箱
     */
    fun requestExportCheckRecordReport(flowId: Int,email : String,hotelCompanyId : String) {
        // The error branch here only shows it.errorMsg and does not call
        // setRequestCustomErrorInfo, unlike the two requests above.
        requestWithError(
            block = { baseApi.requestExportCheckRecordReport(flowId,email,hotelCompanyId) },
            success = { data ->
                if (data.isSuccess()){
                    //发送报告结果
                    sendReportToEmailResultState.value = true
                    ToastUtils.showShort("报告发送成功!")
                }else{
                    ToastUtils.showShort(data.message)
                    sendReportToEmailResultState.value = false
                }
            },
            error = {
                sendReportToEmailResultState.value = false
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }


    /*
    * 上传图片文件
    * */
    fun uploadFile(fileList: List<File>, type: Int,flowId: Int,hotelCompanyId : String) {
        // Only fileList[0] is later used for the saved image name, together with the first URL in
        // the reply, so one image is saved per upload.
        UploadFileUtils.upload(fileList,type, object : UploadFileUtils.CallbackListener {
            override fun failure() {
                // An upload failure changes no LiveData, so mediaOperationState is not set to
                // false in this case and only the toast reports it.
                viewModelScope.launch(Dispatchers.Main) { // 在主线程中处理结果
                    //处理上传失败结果
                    ToastUtils.showShort("上传失败")
                }
            }

            override fun uploadSuccess(data: String) {
                viewModelScope.launch(Dispatchers.Main) { // 在主线程中处理结果
                    try {
                        //解析上传成功结果
                        val uploadFileResult = GsonUtils.fromJson(data,UploadFileResultBean::class.java)
                        if (uploadFileResult.code == 0) {
                            // If the code is 0 but the content list is empty, the flow ends here
                            // without a toast or a state change.
                            if (uploadFileResult.content.isNotEmpty()){
                                //图片访问地址
                                val uploadFileUrl = uploadFileResult.content[0]
                                //保存图片到云盘
                                requestCheckRecordSaveImage(fileList[0].name,uploadFileUrl,flowId,hotelCompanyId)
                            }
                        } else {
                            ToastUtils.showShort(uploadFileResult.message)
                        }
                    }catch (e:Exception){
                        // A reply that cannot be parsed is only printed to the log, and the user
                        // sees nothing.
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
