package com.bravivio.qualitycheck.model

import com.bravivio.qualitycheck.config.AppConstants
import com.tencent.mmkv.MMKV

/**
 * Persists app-level flags and an email address in one MMKV instance identified by
 * AppConstants.KV_ID_APP, and every accessor reopens that instance by ID on each call. Each getter
 * pairs with a setter through a shared AppConstants key and supplies its own default for a key
 * that was never written. First-open and both use-guide flags read true. Privacy-policy agreement
 * and login read false. The email reads null.
 */
object AppCacheUtil {

    fun saveEmail(email: String?){
        MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_EMAIL, email)
    }

    /**
     * Computed on every read rather than cached, so it reflects the most recent saveEmail.
     */
    val email: String?
        get() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeString(AppConstants.KV_KEY_EMAIL, null)

    fun setFirstOpen(value: Boolean) = MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_FIRST_OPEN, value)

    fun isFirstOpen() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeBool(AppConstants.KV_KEY_FIRST_OPEN, true)

    fun setShowHomeUseGuide(value: Boolean) {
        MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_HOME_USE_GUIDE, value)
    }

    fun showHomeUseGuide() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeBool(AppConstants.KV_KEY_HOME_USE_GUIDE, true)

    fun setShowScoreUseGuide(value: Boolean) {
        MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_SCORE_USE_GUIDE, value)
    }

    fun showScoreUseGuide() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeBool(AppConstants.KV_KEY_SCORE_USE_GUIDE, true)

    fun isAgreePrivacyPolicy() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeBool(AppConstants.KV_KEY_PRIVACY_POLICY, false)

    fun setIsAgreePrivacyPolicy(value: Boolean) {
        MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_PRIVACY_POLICY, value)
    }

    fun isLogin() = MMKV.mmkvWithID(AppConstants.KV_ID_APP).decodeBool(AppConstants.KV_KEY_LOGIN, false)

    fun setIsLogin(value: Boolean) {
        MMKV.mmkvWithID(AppConstants.KV_ID_APP).encode(AppConstants.KV_KEY_LOGIN, value)
    }

}
