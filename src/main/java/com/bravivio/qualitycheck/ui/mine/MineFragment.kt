/*
 * Drives the profile tab. It requests user info when the view is set up and observes both the user
 * info and email bind results with their own flags. Logout clears the login flag and every SpUtils
 * preference, opens LoginActivity and finishes MainActivity. The email row opens an email-input
 * dialog seeded with the cached address, and its EmailSaveListener sends the bind request through
 * this fragment's viewModel.
 */
package com.bravivio.qualitycheck.ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.bravivio.baselibrary.base.fragment.BaseFragment
import com.bravivio.qualitycheck.databinding.FragmentMineBinding
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.login.LoginActivity
import com.bravivio.qualitycheck.ui.web_activity.WebViewActivity
import com.bravivio.qualitycheck.view_model.MineViewModel
import com.bravivio.qualitycheck.view_model.UserInfoViewModel
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import com.bravivio.baselibrary.util.SpUtils

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    override fun initListeners() {
        // Both results go to FragmentStateObserver with this fragment, each tagged by
        // USER_INFO_FLAG or EMAIL_FLAG.
        userInfoViewModel.userInfoState.observe(this, FragmentStateObserver(this, USER_INFO_FLAG))
        viewModel.bindEmailState.observe(this, FragmentStateObserver(this, EMAIL_FLAG))
    }

    override fun initView() {
        userInfoViewModel.requestUserInfo()
    }

    override fun initData() {
        // The login flag is cleared before the preference file is wiped. LoginActivity is started
        // before MainActivity is finished, so a screen stays on the stack, and
        // overridePendingTransition(0, 0) drops the closing animation.
        binding.stExit.clickWithDelay {
            AppCacheUtil.setIsLogin(false)
            SpUtils.getInstance().sp.edit().clear().apply()
            ActivityUtils.startActivity(LoginActivity::class.java)
            for (activity in ActivityUtils.getActivityList()) {
                if (activity::class.java == MainActivity::class.java) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
        binding.llPrivacyPolicy.clickWithDelay {
            WebViewActivity.start(
                url = "https://static.docs.example/inspection-ysxy-android.html",
                showToolbar = true,
                title = "隐私政策"
            )
        }
        binding.llAboutUs.clickWithDelay {
            ActivityUtils.startActivity(AboutUsActivity::class.java)
        }

        binding.llEmail.clickWithDelay {
            // The dialog opens pre-filled with the cached email; confirming calls
            // EmailSaveListener.save with the edited text.
            val email = AppCacheUtil.email
            XPopup.Builder(this.requireContext())
                .asCustom(
                    EditTextDialog(this.requireContext())
                        .setTitle("绑定邮箱")
                        .setEditTextHeight(52)
                        .emailInput()
                        .setEditTextHint("请输入邮箱")
                        .setConfirmTitle("确定")
                        .setContent(email)
                        .setListener(EmailSaveListener(this))
                )
                .show()
        }

    }

    override fun initParams(savedInstanceState: Bundle?) {
        setStatusBarView(binding.topView)
    }

    /**
     * Created lazily on first access through by viewModels and scoped to this fragment, separate
     * from the base class viewModel.
     */
    val userInfoViewModel by viewModels<UserInfoViewModel>()

    companion object {
        private const val USER_INFO_FLAG = 0
        private const val EMAIL_FLAG = 1
    }
}
