/*
 * Supplies the login screen's tab navigator with one title view per entry in titles and a line
 * indicator. Clicking a tab selects it through the activity's indicatorHelper and clears the
 * password field. It also switches loginType together with the field hint and with which of the
 * captcha button and the password-visibility views are shown.
 */
package com.bravivio.qualitycheck.ui.login

import android.content.Context
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ColorUtils
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 登录方式切换：0 短信登录（loginType 2），1 密码登录（loginType 1）
 */
class NavTabAdapter(
    private val titles: List<String>,
    private val activity: LoginActivity
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    /**
     * Called by the navigator once per index; the click listener captures that index.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.text = titles[index]
        // The navigator uses these two colours to tint the tab as its selection changes.
        titleView.normalColor = ColorUtils.getColor(R.color.color_black_45)
        titleView.selectedColor = ColorUtils.getColor(R.color.color_0080ff)
        titleView.setOnClickListener {
            activity.indicatorHelper.select(index, true)
            // Clearing the field keeps text typed for one login mode from being submitted in the
            // other.
            activity.binding.edtPassword.setText("")
            // Only index 0 is treated as captcha login; every other index switches to password
            // login.
            if (index == 0) {
                activity.loginType = 2
                activity.binding.edtPassword.hint = "请输入验证码"
                activity.binding.txtGetCaptcha.visible()
                activity.binding.imgWatch.gone()
                // txt_watch is looked up by id on the activity instead of through the binding;
                // requireViewById throws if the view is missing.
                ActivityCompat.requireViewById<TextView>(activity, R.id.txt_watch).gone()
            } else {
                activity.loginType = 1
                activity.binding.edtPassword.hint = "请输入密码"
                activity.binding.txtGetCaptcha.gone()
                activity.binding.imgWatch.visible()
                ActivityCompat.requireViewById<TextView>(activity, R.id.txt_watch).visible()
            }
        }
        return titleView
    }

    /**
     * The indicator uses LinePagerIndicator's default settings.
     */
    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
}
