package com.bravivio.baselibrary.net.bean

/**
 * 请求失败的接口地址和异常
 */
data class RequestErrorState(val url: String, val exception: AppException)
