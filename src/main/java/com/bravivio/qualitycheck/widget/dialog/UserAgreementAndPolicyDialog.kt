/*
 * A centred popup asking the user to accept the agreement and privacy policy. Cancel only closes
 * it. Confirm closes it and then calls the listener set through setListener, if there is one.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogUserAgreeAndPolicyLayoutBinding
import com.bravivio.qualitycheck.ext.clickWithDelay

/**
 * 登录前未勾选协议时的提示：同意后继续登录
 */
class UserAgreementAndPolicyDialog(context: Context) : CenterPopupView(context) {

    private var mListener: OperationDialogListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_agree_and_policy_layout
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogUserAgreeAndPolicyLayoutBinding.bind(popupImplView)
        binding.tvContent.text = "请阅读并同意《用户协议》和《隐私政策》"
        binding.tvCancel.clickWithDelay { dismiss() }
        binding.tvSure.clickWithDelay {
            // The popup is dismissed first; confirm runs afterwards, and only when a listener was
            // set.
            dismiss()
            mListener?.confirm()
        }
    }

    /**
     * Returns this, so the listener can be set in the same chain that builds the dialog.
     */
    fun setListener(listener: OperationDialogListener): UserAgreementAndPolicyDialog {
        this.mListener = listener
        return this
    }

    interface OperationDialogListener {
        fun confirm()
    }
}
