/*
 * Registers this Application with utilcode's Utils on creation, which Utils.getApp() callers such
 * as SpUtils rely on.
 */
package com.bravivio.baselibrary.base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
