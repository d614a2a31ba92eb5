/*
 * Handles a finished file upload by parsing its JSON reply, then either hands the result to the
 * view model for saving or shows the server's message; the scope argument is unused.
 */
package com.bravivio.qualitycheck.view_model

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.model.bean.UploadFileResultBean
import java.io.File
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.CoroutineScope

internal class ImageDetailUploadedImageSaver(
    private val data: String,
    private val model: CheckRecordImageDetailViewModel,
    private val fileList: List<File>,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    // Parses the upload result and saves the first uploaded file's URL under the local file name
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bean = GsonUtils.fromJson(data, UploadFileResultBean::class.java)
            // Code 0 means success, and an empty content list skips the save with no toast.
            if (bean.code == 0) {
                if (!bean.content.isEmpty()) {
                    // Only the first file and the first content entry are used, and any others are
                    // ignored.
                    val fileName = fileList[0].name
                    model.requestCheckRecordSaveImage(
                        fileName,
                        bean.content[0],
                        id
                    )
                }
            } else {
                ToastUtils.showShort(bean.message)
            }
        } catch (e: Exception) {
            // Parse failures and exceptions from the save call are printed and swallowed, so the
            // caller sees no error.
            e.printStackTrace()
        }
    }
}
