/*
 * String keys grouped by prefix: KV_ names for stored key-value entries, and INTENT_ and BUNDLE_
 * names for extras passed between screens. Every value in this object is distinct, so no two keys
 * collide in one Bundle. Changing a value changes the key itself, so anything saved or sent under
 * the old string is no longer found.
 */
package com.bravivio.qualitycheck.config

object AppConstants {

    // account(账号)
    const val KV_ID_APP = "app"

    const val KV_KEY_EMAIL = "email"
    const val KV_KEY_FIRST_OPEN = "first_open"//第一次打开标记
    const val KV_KEY_TOKEN = "token"
    const val KV_KEY_LOGIN = "login"
    const val KV_KEY_COMPANY_INFO = "company_info"
    const val KV_KEY_USER = "user"
    const val KV_KEY_PRIVACY_POLICY = "Privacy_Policy"

    const val KV_KEY_HOME_USE_GUIDE = "home_use_guide"
    const val KV_KEY_SCORE_USE_GUIDE = "score_use_guide"

    const val INTENT_SHOW_CLEANER_INFO = "show_cleaner_info"

    //bundle
    const val BUNDLE_ID = "bundle_id"
    /**
     * Bundle keys are case-sensitive, and this value contains a capital U, so both the writer and
     * the reader must use the constant rather than a typed string.
     */
    const val BUNDLE_URL = "bundle_Url"
    const val BUNDLE_TITLE = "bundle_title"
    /**
     * Some values, such as this one, date_type, begin and end, lack the bundle_ prefix. What
     * matters is only that each value stays unique.
     */
    const val BUNDLE_SHOW_TIME = "show_time"
    const val BUNDLE_PAGE_NO = "bundle_page_no"
    const val BUNDLE_TOOLBAR = "bundle_toolbar"
    const val BUNDLE_DATE_TYPE = "date_type"
    const val BUNDLE_CANTEEN_ID = "bundle_canteen_id"
    const val BUNDLE_HOTEL_COMPANY_ID = "bundle_hotel_company_id"
    const val BUNDLE_DEPT_ID = "bundle_dept_id"
    /**
     * This value ends in a capital I, which is the same case-sensitivity concern as BUNDLE_URL.
     */
    const val BUNDLE_TEMPLATE_ID = "bundle_template_Id"
    const val BUNDLE_FLOW_ID = "bundle_flow_id"
    const val BUNDLE_HOTEL_ID = "bundle_hotel_id"
    const val BUNDLE_POS = "bundle_pos"
    const val BUNDLE_TYPE_ID = "bundle_type_id"
    const val BUNDLE_SCORE_TYPE = "bundle_score_type"
    const val BUNDLE_TOOLBAR_TITLE = "bundle_toolbar_title"
    const val BUNDLE_CAN_EDIT = "bundle_can_edit"

    const val BUNDLE_BEGIN = "begin"
    const val BUNDLE_END = "end"
}
