/*
 * The Application subclass. Its init block registers the SmartRefreshLayout default header and
 * footer when the instance is constructed, before onCreate runs. onCreate then stores the
 * application context in the companion, points crash logs at an internal folder, and initialises
 * MMKV and the Aria download library. Reading App.mContext before onCreate has assigned it throws
 * UninitializedPropertyAccessException.
 */
package com.bravivio.qualitycheck.config

import android.annotation.SuppressLint
import android.content.Context
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.CrashUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import com.bravivio.baselibrary.base.BaseApp
import com.bravivio.qualitycheck.R
import com.blankj.utilcode.util.PathUtils

class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()

        // This is assigned first, so code that runs later in startup can already read
        // App.mContext.
        mContext = this

        // crash logs go to the "crash" folder under the app data path
        CrashUtils.init(PathUtils.getInternalAppDataPath() + "/crash/")

        MMKV.initialize(this)

        //初始化下载工具
        Aria.init(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // This sets the refresh header's primary colour to color_0080ff and its accent colour
            // to white.
            layout.setPrimaryColorsId(R.color.color_0080ff, R.color.white)
            return MaterialHeader(context)
        }

        private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            //指定为经典Footer
            return ClassicsFooter(context).apply {
                setDrawableSize(20f)
            }
        }
    }

    /**
     * The creators are registered at construction, ahead of onCreate, so they are in place before
     * any SmartRefreshLayout is inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createRefreshHeader(
                context,
                layout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createRefreshFooter(
                context,
                layout
            )
        }
    }
}
