/*
 * Loads images into ImageViews through Glide, with requests tied to each view. Corner radii are
 * given in dp and converted to pixels.
 */
package com.bravivio.qualitycheck.utils.glide

import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object GlideUtil {

    /** 网络图片，居中裁剪，圆角 radius dp */
    fun showCenterCropImage(url: String?, imageView: ImageView, radius: Int) {
        // Centre crop is listed before rounding, so the corners are cut from the cropped image.
        Glide.with(imageView).load(url)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .into(imageView)
    }

    /** 资源图片，圆角 radius dp */
    fun showImage(resId: Int, imageView: ImageView, radius: Int) {
        Glide.with(imageView).load(resId)
            .transform(RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .into(imageView)
    }

    fun showImage(bitmap: Bitmap?, imageView: ImageView) {
        // This overload applies no corner rounding.
        Glide.with(imageView).load(bitmap).into(imageView)
    }
}
