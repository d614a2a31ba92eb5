package com.bravivio.qualitycheck.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * 拍照：照片存入缓存目录，返回照片的 Uri
 */
fun Activity.takePhoto(requestCode: Int): Uri {
    val file = File(PathUtils.getInternalAppCachePath() + "/photo/" + System.currentTimeMillis() + ".jpg")
    FileUtils.createOrExistsFile(file)
    val uri = Uri.fromFile(file)
    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), requestCode)
    return uri
}

/**
 * 从相册选择图片
 */
fun Activity.pickImage(requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.type = "image/*"
    startActivityForResult(intent, requestCode)
}
