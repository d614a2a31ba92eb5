/*
 * Hosts the main screen: a view pager holding a home fragment and a mine fragment, driven by a
 * one-row tab grid whose item clicks switch the page. The tab adapter is created in initView and
 * then used by initListener and initData, so it must exist before either of them runs. Tabs and
 * pages are added in the same order, so a tab position is also a page index. An event-bus
 * subscriber reacts to a login-expiry event by clearing the login flag, closing every activity and
 * opening the login screen.
 */
package com.bravivio.qualitycheck.ui

import android.content.res.Resources
import com.blankj.utilcode.util.ActivityUtils
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.bravivio.baselibrary.base.activity.BaseNoNetActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.NavMainFragmentPagerAdapter
import com.bravivio.qualitycheck.adapter.NavMainTabAdapter
import com.bravivio.qualitycheck.databinding.ActivityMainBinding
import com.bravivio.qualitycheck.ext.init
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.bean.NavMenuBean
import com.bravivio.qualitycheck.ui.home.HomeFragment
import com.bravivio.qualitycheck.ui.login.LoginActivity
import com.bravivio.qualitycheck.ui.mine.MineFragment
import com.bravivio.qualitycheck.utils.AppUseGuide
import com.bravivio.qualitycheck.utils.MediaPlayerAudioPlayUtil
import com.bravivio.baselibrary.event.EventBean
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class MainActivity : BaseNoNetActivity<ActivityMainBinding>() {
    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    private lateinit var mNavMainTabAdapter: NavMainTabAdapter
    /**
     * Set on the first expiry event so that later ones, for example from several requests failing
     * together, do not repeat the toast and the restart.
     */
    private var loginExpireHandled = false

    private val fragments = arrayListOf<Fragment>()
    private val navMenus: ArrayList<NavMenuBean> = ArrayList()

    private val homeFragment = HomeFragment()
    private val mineFragment = MineFragment()
    override fun getResources(): Resources {
        // Density is recomputed against a 375-unit design width whenever resources are read on the
        // main thread; other threads get the resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375F)
        }
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //状态栏透明，字体为深色
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2F)
            transparentStatusBar()
            fitsSystemWindows(false)
            init()
        }
        mNavMainTabAdapter = NavMainTabAdapter()
        //初始化语音播放器
        MediaPlayerAudioPlayUtil.initMediaPlay()
        AppUseGuide.showHomeUseGuide(WeakReference(this))
    }

    override fun initListener() {
        // Position 0 opens home and position 1 opens mine, because navMenus and fragments are
        // filled in the same order.
        mNavMainTabAdapter.setOnItemClickListener { _, _, position ->
            getBinding().viewPager.setCurrentItem(position, true)
        }

    }

    override fun initData() {
        fragments.add(homeFragment)
        fragments.add(mineFragment)
        navMenus.add(
            NavMenuBean(
                getString(R.string.nav_main_home),
                true,
                R.mipmap.ic_nav_main_home_select,
                R.mipmap.ic_nav_main_home_normal,
            ),
        )

        navMenus.add(
            NavMenuBean(
                getString(R.string.nav_main_mine),
                false,
                R.mipmap.ic_nav_main_mine_select,
                R.mipmap.ic_nav_main_mine_normal,
            ),
        )
        mNavMainTabAdapter.setList(navMenus)
        val adapter = NavMainFragmentPagerAdapter(
            supportFragmentManager, fragments,
        )
        // Span count equals the tab count, so the two tabs share one row in two columns.
        getBinding().ryNavMenu.init(GridLayoutManager(this, navMenus.size), mNavMainTabAdapter)
        // With the limit at fragments.size (2), both pages stay loaded while the user switches
        // between them.
        getBinding().viewPager.init(adapter, false, offscreenPageLimit = fragments.size)

    }

    /**
     * 登录信息
     * 包含登录过期通知处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCallback(bean: EventBean) {
        if (bean.type == "request_expire" && !loginExpireHandled) {
            // The flag is set before any other step. The login state is cleared before all
            // activities are finished, and the login screen is started last.
            loginExpireHandled = true
            ToastUtils.showShort(getString(R.string.login_expire_tip))
            AppCacheUtil.setIsLogin(false)
            ActivityUtils.finishAllActivities()
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }


}
