/*
 * Confirms a login from the agreement dialog. It ticks the activity's checkbox so later taps log
 * in directly, shows the loading view and sends the prepared LoginJson to the view model.
 */
package com.bravivio.qualitycheck.ui.login

import com.bravivio.qualitycheck.databinding.ActivityLoginBinding
import com.bravivio.qualitycheck.model.bean.LoginJson
import com.bravivio.qualitycheck.widget.dialog.UserAgreementAndPolicyDialog

class LoginConfirmListener(
    private val activity: LoginActivity,
    private val json: LoginJson
) : UserAgreementAndPolicyDialog.OperationDialogListener {
    override fun confirm() {
        activity.binding.checkbox.isChecked = true
        activity.showLoading("正在登录...")
        activity.viewModel.requestLogin(json)
    }
}
