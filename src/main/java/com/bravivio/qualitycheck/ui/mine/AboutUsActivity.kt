/*
 * Fills the About Us screen once in initView, after the base setup. It sets the toolbar title and
 * shows the app's version name prefixed with v after a fixed label. The logo is loaded through
 * GlideUtil.showImage with the extra argument 8.
 */
package com.bravivio.qualitycheck.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.bravivio.baselibrary.base.activity.BaseNoNetActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ActivityAboutUsBinding
import com.bravivio.qualitycheck.utils.glide.GlideUtil

class AboutUsActivity : BaseNoNetActivity<ActivityAboutUsBinding>() {
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        toolbarView?.setText("关于我们")
        binding.tvAppVersion.text = "当前版本：v${AppUtils.getAppVersionName()}"
        GlideUtil.showImage(R.mipmap.ic_logo, binding.ivLogo, 8)
    }
}
