/*
 * Runs as a suspend block over a coroutine scope, which it never uses. It acts only when the
 * response code is 0. Files and results are paired at index zero alone, so any extra files or
 * returned entries are ignored.
 */
package com.bravivio.qualitycheck.view_model

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.model.bean.UploadFileResultBean
import kotlinx.coroutines.CoroutineScope
import com.blankj.utilcode.util.GsonUtils
import java.io.File

// Parses the upload response and saves the first uploaded image to the check record.
internal class UploadedImageSaver(
    private val data: String,
    private val model: CheckRecordDetailViewModel,
    private val fileList: List<File>,
    private val flowId: Int,
    private val hotelCompanyId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bean = GsonUtils.fromJson(data, UploadFileResultBean::class.java)
            if (bean.code == 0) {
                if (bean.content.isNotEmpty()) {
                    // An empty fileList throws here, and the catch below swallows it.
                    val name = fileList[0].name
                    model.requestCheckRecordSaveImage(name, bean.content[0], flowId, hotelCompanyId)
                }
            } else {
                ToastUtils.showShort(bean.message)
            }
        } catch (e: Exception) {
            // Parse and other failures only print a stack trace, so the user sees no toast.
            e.printStackTrace()
        }
    }
}
