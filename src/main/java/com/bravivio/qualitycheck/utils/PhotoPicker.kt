/*
 * Starts the two ways of getting a picture: the camera, writing to a new cache file, or the system
 * image picker. Either result comes back to the activity under the given request code.
 */
package com.bravivio.qualitycheck.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bravivio.qualitycheck.config.CommonConfig
import java.io.File

/**
 * 拍照：照片存入缓存目录，相机经文件授权（CommonConfig.authority）写入，返回照片文件的 Uri
 */
fun Activity.takePhoto(requestCode: Int): Uri {
    // Each photo is named by the current millisecond time, so captures taken in different
    // milliseconds never overwrite each other.
    val file = File(PathUtils.getInternalAppCachePath() + "/photo/" + System.currentTimeMillis() + ".jpg")
    FileUtils.createOrExistsFile(file)
    val uri = FileProvider.getUriForFile(this, CommonConfig.authority, file)
    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), requestCode)
    // The camera receives a FileProvider content Uri, while the caller receives a plain file Uri
    // for the same file.
    return Uri.fromFile(file)
}

/**
 * 从相册选择图片
 */
fun Activity.pickImage(requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.type = "image/*"
    startActivityForResult(intent, requestCode)
}
