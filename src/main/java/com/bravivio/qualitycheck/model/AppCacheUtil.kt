package com.bravivio.qualitycheck.model

import com.tencent.mmkv.MMKV

object AppCacheUtil {

    fun saveEmail(email: String?){
        MMKV.h("app").c("email", email)
    }

    val email: String?
        get() = MMKV.h("app").b("email", null)

    fun setFirstOpen(value: Boolean) = MMKV.h("app").d("first_open", value)

    fun isFirstOpen() = MMKV.h("app").a("first_open", true)

    fun setShowHomeUseGuide(value: Boolean) {
        MMKV.h("app").d("home_use_guide", value)
    }

    fun showHomeUseGuide() = MMKV.h("app").a("home_use_guide", true)

    fun setShowScoreUseGuide(value: Boolean) {
        MMKV.h("app").d("score_use_guide", value)
    }

    fun showScoreUseGuide() = MMKV.h("app").a("score_use_guide", true)

    fun isAgreePrivacyPolicy() = MMKV.h("app").a("Privacy_Policy", false)

    fun setIsAgreePrivacyPolicy(value: Boolean) {
        MMKV.h("app").d("Privacy_Policy", value)
    }

    fun isLogin() = MMKV.h("app").a("login", false)

    fun setIsLogin(value: Boolean) {
        MMKV.h("app").d("login", value)
    }

}
