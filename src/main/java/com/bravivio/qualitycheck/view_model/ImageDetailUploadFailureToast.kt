/*
 * Upload failure handler that shows a fixed short toast and ignores the coroutine scope it
 * receives.
 */
package com.bravivio.qualitycheck.view_model

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal class ImageDetailUploadFailureToast : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showShort("上传失败")
    }
}
