/*
 * Shows the clear button beside the phone input while it holds text and hides it when empty.
 */
package com.bravivio.qualitycheck.ui.login

import android.text.Editable
import android.text.TextWatcher
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

/**
 * 输入变化：有手机号时显示清除按钮
 */
class LoginTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // It reads the phone field rather than s, so whichever field it is attached to, it always
        // reflects the phone input.
        if (activity.binding.edtPhone.text.isNullOrEmpty()) {
            activity.binding.imgClearPhone.gone()
        } else {
            activity.binding.imgClearPhone.visible()
        }
    }
}
