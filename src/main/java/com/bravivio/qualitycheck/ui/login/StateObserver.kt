/*
 * Reacts to the login screen's request streams, with one instance per stream chosen by type. A
 * sent code starts the resend countdown, and a successful login opens the main screen and closes
 * this one. Any other type treats the value as a request error and shows its message.
 */
package com.bravivio.qualitycheck.ui.login

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.bravivio.qualitycheck.ui.MainActivity

/**
 * 登录页的状态：0 验证码已发送，1 登录结果，2 请求失败
 */
class StateObserver(
    private val activity: LoginActivity,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> if (value == true) activity.countTimer.start()
            1 -> {
                activity.dismissLoading()
                // The loading dialog closes whatever the result, but a failed login stays on this
                // screen and shows no message here.
                if (value == true) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    activity.finish()
                }
            }
            else -> {
                activity.dismissLoading()
                ToastUtils.showShort((value as RequestErrorState).exception.errorMsg)
            }
        }
    }
}
