/*
 * Wraps the upload helper for the UI. It parses the server's JSON reply and exposes the first
 * returned item, paired with the caller-supplied duration, as LiveData. Failures clear the
 * inherited loading flag and show a toast. The helper calls back on a background thread, so each
 * callback launches on Dispatchers.Main before setting LiveData values, which must happen on the
 * main thread. The success path leaves loadingState unchanged.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.bean.UploadFileResultBean
import com.bravivio.qualitycheck.model.bean.UploadSuccessBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils
import java.io.File

class UploadFileViewModel : BaseViewModel() {

    /**
     * Set only when the reply has code 0 and a non-empty content list.
     */
    val uploadFileState = MutableLiveData<UploadSuccessBean>()

    /**
     * 文件上传
     */
    fun uploadFile(fileList: List<File>, type: Int, duration: Long) {
        UploadFileUtils.upload(fileList, type, object : UploadFileUtils.CallbackListener {
            override fun failure() {
                viewModelScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort("上传失败")
                    loadingState.value = false
                }
            }

            override fun uploadSuccess(data: String) {
                viewModelScope.launch(Dispatchers.Main) {
                    try {
                        val uploadFileResultBean = GsonUtils.fromJson(data, UploadFileResultBean::class.java)
                        // Code 0 with an empty content list does nothing at all: no result is
                        // posted and loading is not cleared. With two entries, only content[0] is
                        // used and the second is dropped.
                        if (uploadFileResultBean.code == 0) {
                            if (uploadFileResultBean.content.isNotEmpty()) {
                                uploadFileState.value = UploadSuccessBean(uploadFileResultBean.content[0], duration)
                            }
                        } else {
                            ToastUtils.showShort(uploadFileResultBean.message)
                            loadingState.value = false
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while parsing or reading the bean is treated as an
                        // upload failure.
                        e.printStackTrace()
                        ToastUtils.showShort("上传失败")
                        loadingState.value = false
                    }
                }
            }
        })
    }
}
