package com.bravivio.qualitycheck.view_model

import com.bravivio.baselibrary.net.bean.AppException
import com.bravivio.baselibrary.net.bean.RequestErrorState

/** 请求异常转为页面的错误状态 */
fun AppException.map(url: String) = RequestErrorState(url, this)

fun AppException.handleException(url: String, e: AppException) = RequestErrorState(url, e)
