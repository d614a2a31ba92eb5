/*
 * Renders an invite QR code and shows it in a dialog together with the access password. The logo
 * drawable is first rasterized into a bitmap. The content is then encoded into a 280×280 matrix,
 * painted pixel by pixel in two colors, and the logo is overlaid. Drawing runs on the caller's
 * dispatcher, and only the dialog or the failure toast switches to Main.
 */
package app.recordaudio

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.InviteUploadBean
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.widget.dialog.InviteUploadDialog
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.zxing.common.BitMatrix
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.utils.QrCodeUtil
import com.blankj.utilcode.util.ColorUtils.getColor

suspend fun inviteQrCode(inviteUploadBean: InviteUploadBean, activity: RecordAudioListActivity) {
    val qrCodeContent = inviteUploadBean.qrCodeContent
    val black = getColor(R.color.color_161E5F)
    val white = getColor(R.color.white)
    val logoDrawable = ContextCompat.getDrawable(com.blankj.utilcode.util.Utils.getApp(), R.mipmap.ic_qr_code_logo)
    // A missing drawable gives a null logo, which is still passed to addLogo.
    val logoBitmap = logoDrawable?.let {
        Bitmap.createBitmap(
            it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.draw(canvas)
        }
    }
    // Any exception during encoding or drawing yields a null bitmap, so the failure toast is shown
    // instead of the dialog.
    val bitmap: Bitmap? = try {
        val matrix: BitMatrix = QRCodeWriter().encode(qrCodeContent, com.google.zxing.BarcodeFormat.QR_CODE, 280, 280, QrCodeUtil.hints)
        val pixels = IntArray(280 * 280)
        for (y in 0 until 280) {
            for (x in 0 until 280) {
                // The index is row-major, so pixel x=3, y=2 lands at 2*280+3 = 563. Set modules
                // get the dark color and all others get white.
                pixels[y * 280 + x] = if (matrix.get(x, y)) black else white
            }
        }

        val bitmap = Bitmap.createBitmap(280, 280, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, 280, 0, 0, 280, 280)
        QrCodeUtil.addLogo(bitmap, logoBitmap)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    withContext(Dispatchers.Main){
        bitmap?.let { qrBitmap ->
            PopupInfo().let {
                InviteUploadDialog(activity).setData(qrBitmap, inviteUploadBean.accessPwd)
                    .apply { popupInfo = it }.show()
            }
        } ?: ToastUtils.showShort("获取二维码数据失败,请稍后再试!")
    }
}
