/*
 * Runs the login screen. It shows SMS and password tabs, checks the phone number, and asks the
 * view model for a captcha or a login. Results come back through observers that carry the flags 0,
 * 1 and 2. A login request goes out only once the agreement checkbox is ticked, either directly or
 * through the agreement dialog's confirm listener. On start, a logged-in user is sent straight to
 * MainActivity, and a privacy dialog that cannot be dismissed by back or outside taps appears if
 * the policy is not yet agreed. A 60-second timer, while running, disables the captcha button and
 * shows the seconds left.
 */
package com.bravivio.qualitycheck.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ActivityLoginBinding
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.bean.LoginJson
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.web_activity.WebViewActivity
import com.bravivio.qualitycheck.view_model.LoginViewModel
import com.bravivio.qualitycheck.widget.dialog.PrivacyPolicyDialog
import com.bravivio.qualitycheck.widget.dialog.UserAgreementAndPolicyDialog
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.blankj.utilcode.util.RegexUtils

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun isNetworkCheckEnabled(): Boolean = false

    /**
     * Sent as the login type field of every LoginJson built below; it starts at 2 and nothing in
     * this class changes it.
     */
    var loginType = 2

    /**
     * Holds tab selection for the MagicIndicator; initView selects index 0 and registers
     * binding.magicIndicator with it.
     */
    val indicatorHelper = FragmentContainerHelper()

    //时间间隔
    private val COUNTDOWN_INTERVAL: Long = 1000
    /**
     * Counts down 60 seconds (60 × 1000 ms) in 1-second ticks; onFinish re-enables the captcha
     * button and restores its original label.
     */
    val countTimer = object : CountDownTimer(
        60 * COUNTDOWN_INTERVAL,
        COUNTDOWN_INTERVAL
    ) {
        override fun onFinish() {
            binding.txtGetCaptcha.isEnabled = true
            binding.txtGetCaptcha.text = "获取验证码"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 59400 ms gives 59 and the label reads
            // 59s.
            val time = (millisUntilFinished / COUNTDOWN_INTERVAL).toInt()
            binding.txtGetCaptcha.isEnabled = false
            binding.txtGetCaptcha.text = "${time}s"
        }
    }

    /**
     * Each state source gets its own flag on the shared StateObserver type: 0 for captcha state, 1
     * for login state, 2 for custom request errors.
     */
    override fun initData() {
        viewModel.captchaState.observe(this, StateObserver(this, 0))
        viewModel.loginState.observe(this, StateObserver(this, 1))
        viewModel.requestCustomErrorState.observe(this, StateObserver(this, 2))
    }

    override fun initListener() {
        super.initListener()
        // The same FocusListener type serves both fields, with flag 0 for the phone field and 1
        // for the password field.
        binding.edtPhone.onFocusChangeListener = FocusListener(this, 0)
        binding.edtPassword.onFocusChangeListener = FocusListener(this, 1)
        binding.tvUserAgreement.clickWithDelay {
            WebViewActivity.start(
                url = "https://static.docs.example/inspection-yhxy-android.html",
                showToolbar = true,
                title = "用户协议"
            )
        }
        binding.tvPrivacyPolicy.clickWithDelay {
            WebViewActivity.start(
                url = "https://static.docs.example/inspection-ysxy-android.html",
                showToolbar = true,
                title = "隐私政策"
            )
        }
        binding.edtPhone.addTextChangedListener(LoginTextWatcher(this))
        binding.edtPassword.addTextChangedListener(LoginTextWatcher(this))
        binding.imgWatch.clickWithDelay {
            // The check compares the whole inputType with the visible-password value, which is
            // exactly what the show branch sets, so each tap flips between the two states; any
            // other starting type goes to the show branch.
            if (binding.edtPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                binding.imgWatch.setImageResource(R.mipmap.login_icon_input_gone)
                // 隐藏密码
                binding.edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Puts the cursor back after the last character once the input type has changed.
                binding.edtPassword.setSelection(
                    binding.edtPassword.text.toString().length
                )
            } else {
                binding.imgWatch.setImageResource(R.mipmap.login_icon_input_visible)
                // 显示密码
                binding.edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.edtPassword.setSelection(
                    binding.edtPassword.text.toString().length
                )
            }
        }

        binding.imgClearPhone.clickWithDelay {
            binding.edtPhone.setText("")
        }

        binding.txtGetCaptcha.clickWithDelay {
            // Validation accepts only 11 digits with no spaces, so trim() leaves an accepted
            // number unchanged.
            if (validatePhone(this)) {
                viewModel.requestLoginCaptcha(binding.edtPhone.text.toString().trim())
            }
        }



        // Builds the request from the raw phone and password text plus loginType; with the
        // checkbox unticked, nothing is sent until LoginConfirmListener.confirm runs from the
        // agreement dialog.
        binding.txtLogin.clickWithDelay {
            if (validatePhone(this)) {
                val data = LoginJson(
                    binding.edtPhone.text.toString(), binding.edtPassword.text.toString(),
                    loginType, binding.edtPassword.text.toString(), true, "client-app"
                )
                if (!binding.checkbox.isChecked) {
                    XPopup.Builder(this).asCustom(
                        UserAgreementAndPolicyDialog(this).setListener(
                            LoginConfirmListener(
                                this, data
                            )
                        )
                    ).show()
                } else {
                    // Same loading-then-request order as LoginConfirmListener.confirm.
                    showLoading("正在登录...")
                    viewModel.requestLogin(data)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbarVisible(true, null)
        //初始化MagicIndicator
        val titleList = ArrayList<String>()
        titleList.add("短信登录")
        titleList.add("密码登录")
        // Tab 0 is selected without animation before the indicator is attached.
        indicatorHelper.select(0, false)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = NavTabAdapter(titleList, this)
        binding.magicIndicator.navigator = commonNavigator
        indicatorHelper.indicators.add(binding.magicIndicator)

        // finish() does not leave this method, so the privacy check below still runs for a
        // logged-in user.
        if (AppCacheUtil.isLogin()) {
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
        }

        if (!AppCacheUtil.isAgreePrivacyPolicy()) {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrivacyPolicyDialog(this))
                .show()
        }
    }

    /**
     * Cancelling stops pending ticks, which would otherwise write to the binding after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countTimer.cancel()
    }

    companion object {

        /**
         * Shows a toast and returns false for an empty number or one that fails ^[1]\d{10}$, which
         * means exactly 11 digits starting with 1: 13800000000 passes, 23800000000 fails, and
         * 1380000000 (10 digits) fails. Both the captcha and login buttons call this check.
         */
        fun validatePhone(activity: LoginActivity): Boolean {
            val phone = activity.binding.edtPhone.text.toString()
            return if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                false
            } else if (!RegexUtils.isMatch(
                    "^[1]\\d{10}$",
                    activity.binding.edtPhone.text.toString()
                )
            ) {
                ToastUtils.showShort("请输入正确的手机号")
                false
            } else {
                true
            }
        }
    }
}
