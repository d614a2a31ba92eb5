/*
 * Singleton that gives access to the private preferences file sp_data. The file is looked up
 * through Utils.getApp() on each access, so Utils must be initialised first.
 */
package com.bravivio.baselibrary.util

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 登录 token 等数据的 SharedPreferences
 */
class SpUtils private constructor() {

    val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("sp_data", Context.MODE_PRIVATE)

    companion object {
        private val spUtils by lazy { SpUtils() }

        @JvmStatic
        fun getInstance(): SpUtils = spUtils
    }
}
