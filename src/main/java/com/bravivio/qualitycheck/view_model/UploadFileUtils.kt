/*
 * Sends a list of files plus a numeric type as one multipart form POST and reports the outcome
 * through a two-method listener. Each file becomes its own part, and the request carries a token
 * read from shared preferences as the Authorization header. The call is enqueued on OkHttp, so the
 * listener methods and toasts run on OkHttp's callback thread, not on the caller's thread. Failure
 * is reported on network errors, on a missing response body, and when no listener is given.
 */
package com.bravivio.qualitycheck.view_model

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import com.bravivio.baselibrary.util.SpUtils
import java.io.File
import java.io.IOException

object UploadFileUtils {
    /**
     * 文件上传
     */
    fun upload(fileList: List<File>, type: Int, callbackListener: CallbackListener?) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val headerType = "application/octet-stream"
        val mediaType = headerType.toMediaTypeOrNull()
        // A fresh client is built on every call, so no connection pool or settings are shared
        // between uploads.
        val okHttpClient = OkHttpClient.Builder().build()
        val fileCount = fileList.size
        // All files share the field name "files", so the server receives them as one repeated
        // field in list order. An empty list still sends a request that has only the type part.
        for (i in 0 until fileCount) {
            builder.addFormDataPart(
                "files",
                fileList[i].name,
                fileList[i].asRequestBody(mediaType)
            )
        }
        builder.addFormDataPart("type", type.toString())
        // A missing token becomes an empty header value. The endpoint can be overridden with the
        // qualitycheck.upload system property.
        okHttpClient.newCall(
            Request.Builder()
                .addHeader("Authorization", SpUtils.getInstance().sp.getString("token", "") ?: "")
                .url(System.getProperty("qualitycheck.upload", "https://upload.example/v1.0/oss/upload")!!)
                .post(builder.build())
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val error = e.message.toString()
                ToastUtils.showShort("上传失败")
                LogUtils.d("UploadFileUtils onError", error)
                callbackListener?.failure()
            }

            override fun onResponse(call: Call, response: Response) {
                var success = false
                val body = response.body
                if (body != null) {
                    // The HTTP status code is never checked, so any response with a body is passed
                    // to uploadSuccess as raw text. The body can be read only once.
                    val successful = body.string()
                    LogUtils.d("myLog UploadFileUtils: successful $successful")
                    // Without a listener the upload counts as failed
                    if (callbackListener != null) {
                        callbackListener.uploadSuccess(successful)
                        success = true
                    }
                }
                if (!success) {
                    ToastUtils.showShort("上传失败")
                    callbackListener?.failure()
                }
            }
        })
    }

    /**
     * uploadSuccess receives the unparsed response text, and failure carries no detail.
     */
    interface CallbackListener {
        fun uploadSuccess(data: String)
        fun failure()
    }

}
