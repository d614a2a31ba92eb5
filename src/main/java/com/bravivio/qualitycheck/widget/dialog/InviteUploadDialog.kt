/*
 * Shows a centered popup with a QR code image and a password line. Call setData before the popup
 * is built, because onCreate reads the stored bitmap and password only when it fills the views.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.core.CenterPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogInviteUploadBinding
import com.bravivio.qualitycheck.utils.glide.GlideUtil

class InviteUploadDialog(context: Context) : CenterPopupView(context) {
    private var mQrCodeBitmap: Bitmap? = null
    private var mPwd: String? = null

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInviteUploadBinding.bind(popupImplView)
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // If setData was never called, mPwd is null and the Kotlin string template prints the text
        // "null" after the fixed label.
        binding.pwdText.text = "密码：$mPwd"
        GlideUtil.showImage(mQrCodeBitmap, binding.barCodeImage)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite_upload
    }

    /**
     * It returns this so it can be chained. It only stores the values, so calling it after
     * onCreate leaves the views unchanged.
     */
    fun setData(qrCodeBitmap: Bitmap, pwd: String): InviteUploadDialog {
        this.mQrCodeBitmap = qrCodeBitmap
        this.mPwd = pwd
        return this
    }
}
