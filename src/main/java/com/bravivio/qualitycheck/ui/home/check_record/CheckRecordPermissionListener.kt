package com.bravivio.qualitycheck.ui.home.check_record

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.utils.permission.RequestCallback
import java.io.File

/**
 * 检查记录 权限结果：0 相机 → 拍照  1 存储 → 相册
 */
class CheckRecordPermissionListener(private val mode: Int, private val activity: CheckRecordActivity) :
    RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            ToastUtils.showShort("未获得权限，无法继续操作")
            return
        }
        if (mode == 0) {
            val file = File(PathUtils.getInternalAppCachePath() + "/photo/" + System.currentTimeMillis() + ".jpg")
            FileUtils.createOrExistsFile(file)
            activity.photoUri = Uri.fromFile(file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
            activity.startActivityForResult(intent, activity.requestTakePhoto)
        } else {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            activity.startActivityForResult(intent, activity.requestPickImage)
        }
    }
}
