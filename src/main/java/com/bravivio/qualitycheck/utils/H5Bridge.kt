/*
 * Keeps only a weak reference to the activity, so the web page's bridge object does not hold a
 * finished activity in memory.
 */
package com.bravivio.qualitycheck.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 网页调用原生的桥接对象，以 h5BridgeTag 注入网页
 */
class H5Bridge(private val activity: WeakReference<Activity>) {

    companion object {
        const val h5BridgeTag = "android"
    }
}
