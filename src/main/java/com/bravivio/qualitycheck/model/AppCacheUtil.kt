package com.bravivio.qualitycheck.model

import com.tencent.mmkv.MMKV

object AppCacheUtil {

    fun saveEmail(email: String?){
        MMKV.mmkvWithID("app").encode("email", email)
    }

    val email: String?
        get() = MMKV.mmkvWithID("app").decodeString("email", null)

    fun setFirstOpen(value: Boolean) = MMKV.mmkvWithID("app").encode("first_open", value)

    fun isFirstOpen() = MMKV.mmkvWithID("app").decodeBool("first_open", true)

    fun setShowHomeUseGuide(value: Boolean) {
        MMKV.mmkvWithID("app").encode("home_use_guide", value)
    }

    fun showHomeUseGuide() = MMKV.mmkvWithID("app").decodeBool("home_use_guide", true)

    fun setShowScoreUseGuide(value: Boolean) {
        MMKV.mmkvWithID("app").encode("score_use_guide", value)
    }

    fun showScoreUseGuide() = MMKV.mmkvWithID("app").decodeBool("score_use_guide", true)

    fun isAgreePrivacyPolicy() = MMKV.mmkvWithID("app").decodeBool("Privacy_Policy", false)

    fun setIsAgreePrivacyPolicy(value: Boolean) {
        MMKV.mmkvWithID("app").encode("Privacy_Policy", value)
    }

    fun isLogin() = MMKV.mmkvWithID("app").decodeBool("login", false)

    fun setIsLogin(value: Boolean) {
        MMKV.mmkvWithID("app").encode("login", value)
    }

}
