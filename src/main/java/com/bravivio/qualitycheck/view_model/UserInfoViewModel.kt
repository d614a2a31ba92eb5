/*
 * Fetches the current user's profile through the shared request helper. On success it publishes
 * the bean to userInfoState and caches its email. On error it posts a RequestErrorState tagged
 * with the endpoint path, so observers can tell which call failed.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.UserInfoBean
import com.bravivio.baselibrary.net.bean.RequestErrorState

class UserInfoViewModel : BaseViewModel() {

    val userInfoState = MutableLiveData<UserInfoBean>()

    /**
     * 请求接口获取用户信息
     */
    fun requestUserInfo() {
        request({ baseApi.requestUserInfo() }, {
            userInfoState.value = it
            AppCacheUtil.saveEmail(it.email)
        }, {
            requestCustomErrorState.value = RequestErrorState("v1.0/user/my", it)
        })
    }
}
