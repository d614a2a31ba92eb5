/*
 * Shows a web page full-screen inside a WebView, with an optional toolbar and title passed in
 * through the launching intent. `start` packs the URL, toolbar flag and title into a bundle, and
 * `initData` reads them back to set up the view, load the page and register an `H5Bridge` as a
 * JavaScript interface. `initListener` then wires the back button and a page client that can fill
 * the title once loading ends. The WebView is torn down in `onDestroy`.
 */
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
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityWebViewBinding
import com.bravivio.qualitycheck.utils.H5Bridge
import com.bravivio.qualitycheck.ext.clickWithDelay
import java.lang.ref.WeakReference

class WebViewActivity : BaseNoNetActivity<ActivityWebViewBinding>() {

    companion object {

        @JvmStatic
        fun start(url: String?, showToolbar: Boolean, title: String?) {
            val bundle = Bundle()
            bundle.putString(AppConstants.BUNDLE_URL, url)
            bundle.putBoolean(AppConstants.BUNDLE_TOOLBAR, showToolbar)
            bundle.putString(AppConstants.BUNDLE_TOOLBAR_TITLE, title)
            ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
        }
    }

    // web地址、是否显示title、title
    private var url: String? = null
    private var showToolbar = false
    private var toolbarTitle: String = ""

    override fun initData() {
        // With no extras, the fields keep their defaults: no URL, toolbar hidden and an empty
        // title.
        intent?.extras?.let { bundle ->
            url = bundle.getString(AppConstants.BUNDLE_URL)
            showToolbar = bundle.getBoolean(AppConstants.BUNDLE_TOOLBAR, false)
            toolbarTitle = bundle.getString(AppConstants.BUNDLE_TOOLBAR_TITLE, "")
        }
        if (showToolbar) {
            binding.flToolbar.visibility = View.VISIBLE
        } else {
            binding.flToolbar.visibility = View.GONE
        }
        // A null URL loads nothing and leaves the WebView blank.
        url?.let {
            binding.x5WebView.loadUrl(it)
        }
        // An empty title leaves the layout's text in place until `onPageFinished` puts the page
        // title there.
        if (toolbarTitle.isNotEmpty()) {
            binding.toolbarView.text = toolbarTitle
        }
        LogUtils.d("myLog WebViewActivity url: $url")
        // The bridge gets only a weak reference to this activity, so the script interface does not
        // keep the activity alive.
        binding.x5WebView.addJavascriptInterface(
            H5Bridge(WeakReference<Activity>(this@WebViewActivity)),
            H5Bridge.h5BridgeTag
        )
    }

    override fun initListener() {
        // Back first steps through the WebView's own history and closes the screen only when there
        // is no page left to return to.
        binding.backIv.clickWithDelay {
            if (binding.x5WebView.canGoBack()) {
                binding.x5WebView.goBack()
            } else {
                finish()
            }
        }
        binding.x5WebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // A title passed in at launch always wins, and the page's own title is used only
                // when none was given.
                if (toolbarTitle.isEmpty()) {
                    binding.toolbarView.text = view?.title
                }
                LogUtils.d("myLog x5WebView onPageFinished")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.d("myLog x5WebView onPageStarted")
            }
        }
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed before `super.onDestroy()`, while
        // `binding` is still usable.
        binding.x5WebView.removeAllViews()
        binding.x5WebView.destroy()
        super.onDestroy()
    }

    override fun isNetworkCheckEnabled(): Boolean {
        return false
    }
}
