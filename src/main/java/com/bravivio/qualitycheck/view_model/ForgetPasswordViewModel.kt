/*
 * Runs the forgotten-password requests against baseApi: sending a captcha to a phone number,
 * checking that captcha, and setting a new password with it. Each request goes through
 * requestWithError. A response whose isSuccess() is true sets the matching LiveData to true.
 * Otherwise the server message is toasted and the LiveData is set to false. Errors passed to the
 * third callback instead post a RequestErrorState, tagged with an endpoint path, to
 * requestCustomErrorState, and leave the step's LiveData unchanged.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ApiResponse
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.net.bean.RequestErrorState

class ForgetPasswordViewModel : BaseViewModel() {
    /**
     * Set to true after a captcha is sent and false when the server rejects the send; a request
     * error leaves it as it was.
     */
    val captchaState = MutableLiveData<Boolean>()
    val modifyState = MutableLiveData<Boolean>()

    val checkForgetPwdCaptChaState = MutableLiveData<Boolean>()
    /**
     * Puts the phone under the key phoneNo and the code under captcha, and reports the result only
     * through checkForgetPwdCaptChaState.
     */
    fun requestCheckForgetPwdCaptCha(phone: String, captcha: String) {
        val data = HashMap<String, Any>().also {
            it["captcha"] = captcha
            it["phoneNo"] = phone
        }
        requestWithError({
            baseApi.requestCheckForgetPwdCaptCha(data)
        }, {
            if (it.isSuccess()) {
                checkForgetPwdCaptChaState.value = true
            } else {
                ToastUtils.showShort(it.message)
                checkForgetPwdCaptChaState.value = false
            }
        }, {
            requestCustomErrorState.value = RequestErrorState("v1.0/forgotPwd/captcha", it)
        })
    }

    fun requestForgetPwdCaptcha(phone: String) {
        requestWithError({
            baseApi.requestForgetPwdCaptcha(phone)
        }, {
            if (it.isSuccess()) {
                captchaState.value = true
                ToastUtils.showShort("发送成功!")
            } else {
                captchaState.value = false
                ToastUtils.showShort(it.message)
            }
        }, {
            requestCustomErrorState.value = RequestErrorState("v1.0/forgotPwd/captcha", it)
        })
    }

    fun requestModifyPwd(
        captcha: String,
        confirmPassword: String,
        password: String,
        phoneNo: String
    ) {
        // Both passwords are sent exactly as given, and this method never compares them.
        val data = HashMap<String, Any>().also {
            it["captcha"] = captcha
            it["confirmPassword"] = confirmPassword
            it["password"] = password
            it["phoneNo"] = phoneNo
        }
        requestWithError({
            baseApi.requestModifyPwd(data)
        }, {
            if (it.isSuccess()) {
                modifyState.value = true
                ToastUtils.showShort("修改成功!")
            } else {
                modifyState.value = false
                ToastUtils.showShort(it.message)
            }
        }, {
            requestCustomErrorState.value = RequestErrorState("v1.0/forgotPwd", it)
        })
    }
}
