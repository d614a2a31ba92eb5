package com.bravivio.qualitycheck.ui.web_activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bravivio.baselibrary.base.activity.BaseNoNetActivity
import com.bravivio.qualitycheck.databinding.ActivityWebViewBinding
import com.bravivio.qualitycheck.utils.H5Bridge
import com.bravivio.qualitycheck.ext.clickWithDelay as singleClick
import java.lang.ref.WeakReference

class WebViewActivity : BaseNoNetActivity<ActivityWebViewBinding>() {

    companion object {

        @JvmStatic
        fun start(url: String?, needAuth: Boolean, title: String?) {
            val bundle = Bundle()
            bundle.putString("bundle_Url", url)
            bundle.putBoolean("bundle_toolbar", needAuth)
            bundle.putString("bundle_toolbar_title", title)
            ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
        }
    }

    // web地址、是否显示title、title
    private var url: String? = null
    private var showToolbar = false
    private var toolbarTitle: String = ""

    override fun initData() {
        intent?.extras?.let { bundle ->
            url = bundle.getString("bundle_Url")
            showToolbar = bundle.getBoolean("bundle_toolbar", false)
            toolbarTitle = bundle.getString("bundle_toolbar_title", "")
        }
        if (showToolbar) {
            binding().flToolbar.visibility = View.VISIBLE
        } else {
            binding().flToolbar.visibility = View.GONE
        }
        url?.let {
            binding().x5WebView.loadUrl(it)
        }
        if (toolbarTitle.isNotEmpty()) {
            binding().toolbarView.text = toolbarTitle
        }
        LogUtils.d("myLog WebViewActivity url: $url")
        binding().x5WebView.addJavascriptInterface(
            H5Bridge(WeakReference<Activity>(this@WebViewActivity)),
            H5Bridge.h5BridgeTag
        )
    }

    override fun initListener() {
        binding().backIv.singleClick {
            if (binding().x5WebView.canGoBack()) {
                binding().x5WebView.goBack()
            } else {
                finish()
            }
        }
        binding().x5WebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webview: WebView?, s: String?) {
                if (toolbarTitle.isEmpty()) {
                    binding().toolbarView.text = webview?.title
                }
                LogUtils.d("myLog x5WebView onPageFinished")
            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                LogUtils.d("myLog x5WebView onPageStarted")
            }
        }
    }

    override fun onDestroy() {
        binding().x5WebView.removeAllViews()
        binding().x5WebView.destroy()
        super.onDestroy()
    }

    override fun isNetworkCheckEnabled(): Boolean {
        return false
    }
}
