package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogPrivacyPolicyBinding
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.web_activity.WebViewActivity
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils.getColor

class PrivacyPolicyDialog(context: Context) : CenterPopupView(context) {

    /**
     * Starts with a comma because it continues the sentence that ends with the two agreement
     * links.
     */
    private val mContentDesc =
        ",帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。点击“同意”按钮，表示您已知情并同意以上协议和以下约定。\n" +
                "\n" +
                "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、MAC地址。\n" +
                "\n" +
                "2.上传或拍摄图片、视频，需要使用您的存储、相机、麦克风权限。\n" +
                "\n" +
                "3.当您向我们进行咨询或投诉时，我们可能需要您提供电子邮件或其他有效的联系方式等个人信息。\n" +
                "\n" +
                "4.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权。\n"

    override fun onCreate() {
        super.onCreate()
        val binding = DialogPrivacyPolicyBinding.bind(popupImplView)
        // Each segment flushes the previous span, then starts a new text segment
        SpanUtils.with(binding.contentText)
            .append("欢迎使用示例应用手机版!我们将通过")
            .setForegroundColor(getColor(R.color.color_black_45))
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        "https://static.vendor.example/inspection-yhxy-android.html",
                        true,
                        "用户协议"
                    )
                }

                // Replaces ClickableSpan's default link colour and underline so the link shows
                // only in the accent colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .setForegroundColor(getColor(R.color.color_black_45))
            .append("《隐私权政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        "https://static.vendor.example/inspection-ysxy-android.html",
                        true,
                        "隐私协议"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            })
            .append(mContentDesc)
            .setForegroundColor(getColor(R.color.color_black_45))
            .create()
        // A refusal is recorded and every activity is finished, so the app closes instead of
        // continuing without consent.
        binding.cancelButton.clickWithDelay {
            AppCacheUtil.setIsAgreePrivacyPolicy(false)
            ActivityUtils.finishAllActivities()
        }
        // Only this path stores agreement. Dismissing by other means leaves the stored flag
        // unchanged.
        binding.confirmButton.clickWithDelay {
            dismiss()
            AppCacheUtil.setIsAgreePrivacyPolicy(true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_policy
    }
}
