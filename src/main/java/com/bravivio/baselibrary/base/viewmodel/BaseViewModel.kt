/*
 * Base ViewModel exposing an error state and a loading flag for the screen, plus request helpers
 * that run a suspend call in viewModelScope. requestWithError raises loadingState around the call
 * when isShowDialog is set and routes a 401 code to an EventBus "request_expire" event and the
 * error callback. It also rethrows cancellation. request builds on it and passes the data on only
 * when the response reports success.
 */
package com.bravivio.baselibrary.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravivio.baselibrary.event.EventBean
import com.bravivio.baselibrary.net.bean.AppException
import com.bravivio.baselibrary.net.bean.BaseResponse
import com.bravivio.baselibrary.net.bean.RequestErrorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class BaseViewModel : ViewModel() {

    val requestCustomErrorState = MutableLiveData<RequestErrorState>()

    /** 加载框：true 显示，false 关闭（由创建本 ViewModel 的 Activity 显示） */
    val loadingState = MutableLiveData<Boolean>()

    fun setRequestCustomErrorInfo(url: String, e: AppException) {
        // Uses the value setter, so it must be called on the main thread.
        requestCustomErrorState.value = RequestErrorState(url, e)
    }
}

/** 登录过期的返回码 */
const val CODE_EXPIRE = 401

/**
 * 请求，成功时回调返回的数据（业务失败按异常回调）
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
) = requestWithError(block, {
    if (it.isSuccess()) success(it.getResponseData())
    else error(AppException(it.getResponseCode(), it.getResponseMsg()))
}, error, isShowDialog)

/**
 * 请求，成功时回调整个返回体，由调用方判断 isSuccess
 */
fun <R : BaseResponse<*>> BaseViewModel.requestWithError(
    block: suspend () -> R,
    success: (R) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
) = viewModelScope.launch {
    if (isShowDialog) loadingState.value = true
    // The also step runs before onSuccess and onFailure, so the loading flag is cleared on both
    // outcomes.
    runCatching { block() }.also { if (isShowDialog) loadingState.value = false }.onSuccess {
        // Expiry is tested before success, so a 401 never reaches success, even in request where
        // isSuccess would be checked.
        if (it.getResponseCode() == CODE_EXPIRE) {
            EventBus.getDefault().post(EventBean("request_expire"))
            error(AppException(it.getResponseCode(), it.getResponseMsg()))
        } else {
            success(it)
        }
    }.onFailure {
        // Rethrown so the coroutine cancels normally, for instance when the ViewModel is cleared,
        // instead of being reported as an error.
        if (it is CancellationException) throw it
        // Any other throwable is wrapped into an AppException before reaching the error callback.
        error(it as? AppException ?: AppException(it))
    }
}
