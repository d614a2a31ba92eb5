/*
 * Holds the ZXing encoding settings for the app's QR codes and overlays a logo on a finished code.
 */
package com.bravivio.qualitycheck.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码：编码参数与中间的 logo
 */
object QrCodeUtil {

    /** 高容错，中间放 logo 后仍可识别 */
    val hints: Map<EncodeHintType, Any> = mapOf(
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
        EncodeHintType.MARGIN to 1
    )

    /** 把 logo 缩放到二维码宽度的 1/5 画在正中，没有 logo 时原样返回 */
    fun addLogo(qrBitmap: Bitmap, logo: Bitmap?): Bitmap {
        if (logo == null || logo.width == 0 || logo.height == 0) return qrBitmap
        // The code is copied into a new mutable bitmap, so the input bitmap stays unchanged.
        val result = qrBitmap.copy(Bitmap.Config.ARGB_8888, true)
        // For example, a 500 px code and a 200 px logo give 500 / 5 / 200 = 0.5, so the logo is
        // drawn 100 px wide.
        val scale = qrBitmap.width / 5f / logo.width
        val canvas = Canvas(result)
        canvas.save()
        // Scaling about the bitmap's centre lets the logo be drawn at its unscaled centred
        // position and still land in the middle.
        canvas.scale(scale, scale, qrBitmap.width / 2f, qrBitmap.height / 2f)
        canvas.drawBitmap(logo, (qrBitmap.width - logo.width) / 2f, (qrBitmap.height - logo.height) / 2f, null)
        canvas.restore()
        return result
    }
}
