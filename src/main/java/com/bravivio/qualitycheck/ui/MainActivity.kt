package com.bravivio.qualitycheck.ui

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.g_2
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
import com.bravivio.qualitycheck.utils.MediaPlayerAudioPlayUtil
import event.EventBean
import extension.init
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseNoNetActivity<ActivityMainBinding>() {
    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    private lateinit var mNavMainTabAdapter: NavMainTabAdapter
    private var loginExpireHandled = false

    private val fragments = arrayListOf<Fragment>()
    private val navMenus: ArrayList<NavMenuBean> = ArrayList()

    private val homeFragment = HomeFragment()
    private val mineFragment = MineFragment()
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375F)
        }
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //状态栏透明，字体为深色
        g_2.m(this, false).apply {
            k(true, 0.2F)
            q.f = 0
            d(false)
            f()
        }
        mNavMainTabAdapter = NavMainTabAdapter()
        //初始化语音播放器
        MediaPlayerAudioPlayUtil.initMediaPlay()
    }

    override fun initListener() {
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
        mNavMainTabAdapter.r(navMenus)
        val adapter = NavMainFragmentPagerAdapter(
            supportFragmentManager, fragments,
        )
        getBinding().ryNavMenu.init(GridLayoutManager(this, navMenus.size), mNavMainTabAdapter)
        getBinding().viewPager.init(adapter, false, offscreenPageLimit = fragments.size)

    }

    /**
     * 登录信息
     * 包含登录过期通知处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCallback(bean: EventBean) {
        if (bean.type == "request_expire" && !loginExpireHandled) {
            loginExpireHandled = true
            ToastUtils.b(getString(R.string.login_expire_tip))
            AppCacheUtil.setIsLogin(false)
            com.blankj.utilcode.util.a_2.a()
            com.blankj.utilcode.util.a_2.f(LoginActivity::class.java)
        }
    }


}
