/*
 * Sends login-related requests and reports their outcomes through two Boolean LiveData fields.
 * Login serializes the form to a JSON body. On success it marks the app logged in and stores the
 * returned token. Request failures are posted to requestCustomErrorState, tagged with the endpoint
 * path.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.LoginJson
import com.bravivio.qualitycheck.utils.CreateBody
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.blankj.utilcode.util.GsonUtils
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.bravivio.baselibrary.util.SpUtils

class LoginViewModel : BaseViewModel() {
    val loginState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only a returned result updates this. A failed captcha request leaves it unchanged, unlike
     * loginState.
     */
    val captchaState: MutableLiveData<Boolean> = MutableLiveData()

    fun requestLogin(loginJson: LoginJson) {
        requestWithError(
            {
                val json = GsonUtils.toJson(loginJson)
                val body = CreateBody.createBodyWithJson(json)
                baseApi.requestLogin(body)
            },
            { result ->
                if (result.isSuccess()) {
                    // Active observers are notified as this is set, before the login flag and
                    // token below are saved.
                    loginState.value = true
                    AppCacheUtil.setIsLogin(true)
                    // With no content the login flag is still set but no token is written. The
                    // token is saved asynchronously via apply().
                    result.content?.let {
                        SpUtils.getInstance().sp
                            .edit()
                            .putString("token", it.tokenValue)
                            .apply()
                    }
                } else {
                    ToastUtils.showShort(result.message)
                    loginState.value = false
                }
            },
            { errorResponse ->
                loginState.value = false
                requestCustomErrorState.value = RequestErrorState("v1.0/login", errorResponse)
            }
        )
    }

    fun requestLoginCaptcha(phone: String) {
        requestWithError(
            {
                baseApi.requestLoginCaptcha(phone)
            },
            {
                if (it.isSuccess()) {
                    captchaState.value = true
                    // A fixed message is shown here rather than the server's.
                    ToastUtils.showShort("发送成功")
                } else {
                    captchaState.value = false
                    ToastUtils.showShort(it.message)
                }
            },
            { errorResponse ->
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/login/captcha", errorResponse)
            }
        )
    }
}
