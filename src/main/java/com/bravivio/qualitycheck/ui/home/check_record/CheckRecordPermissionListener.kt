/*
 * Turns the result of a runtime permission request into the next step of adding a picture. Mode 0
 * opens the camera and keeps the photo Uri on the activity, any other mode opens the gallery
 * picker, and a refusal only shows a toast.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.utils.permission.RequestCallback
import com.bravivio.qualitycheck.utils.pickImage
import com.bravivio.qualitycheck.utils.takePhoto

/**
 * 检查记录 权限结果：0 相机 → 拍照  1 存储 → 相册
 */
class CheckRecordPermissionListener(private val mode: Int, private val activity: CheckRecordActivity) :
    RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // One denied permission is enough to stop here, even if others in the same request were
        // granted.
        if (!allGranted) {
            ToastUtils.showShort("未获得权限，无法继续操作")
            return
        }
        if (mode == 0) {
            // takePhoto returns the Uri of the cache file the camera is told to write, and it is
            // kept on the activity for later use.
            activity.photoUri = activity.takePhoto(activity.requestTakePhoto)
        } else {
            activity.pickImage(activity.requestPickImage)
        }
    }
}
