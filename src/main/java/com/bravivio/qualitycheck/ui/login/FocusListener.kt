/*
 * Colours the underline of one login input by focus: the highlight colour while focused, the faint
 * colour otherwise. Type 0 drives the first divider and any other type drives the second.
 */
package com.bravivio.qualitycheck.ui.login

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.bravivio.qualitycheck.R

/**
 * 输入框获得焦点时高亮其下划线：0 手机号，1 密码/验证码
 */
class FocusListener(
    private val activity: LoginActivity,
    private val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val divider = if (type == 0) activity.binding.divider1 else activity.binding.divider2
        divider.setBackgroundColor(ColorUtils.getColor(if (hasFocus) R.color.color_0080ff else R.color.color_black_25))
    }
}
