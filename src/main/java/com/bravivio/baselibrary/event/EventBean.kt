package com.bravivio.baselibrary.event

/**
 * EventBus 事件，type 为事件类型（如 request_expire：登录过期）
 */
data class EventBean(val type: String)
