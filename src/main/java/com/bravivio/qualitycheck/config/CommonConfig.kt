/*
 * Shared app constants: the file-provider authority, policy page addresses, media type codes,
 * score template flags, self-score levels and the list page size.
 */
package com.bravivio.qualitycheck.config

object CommonConfig {

    //文件授权使用
    const val authority = "com.bravivio.qualitycheck.fileprovider"

    const val privacy_policy = "https://static.vendor.example/inspection-ysxy-android.html"
    const val user_policy = "https://static.vendor.example/inspection-yhxy-android.html"

    const val DEFAULT_SELF_SCORE_TIMES = 0

    const val MEDIA_TYPE_PICTURE = 1
    const val MEDIA_TYPE_AUDIO = 2
    const val MEDIA_TYPE_OTHER = 2

    //是否存在对应模板
    const val SCORE_IS_HEAD = 1
    const val SCORE_NOT_HEAD = 0

    const val SELF_SCORE_A = 0
    const val SELF_SCORE_B = 1
    const val SELF_SCORE_C = 2

    /**
     * This is the number of items requested per page when loading lists.
     */
    const val pageSize = 20

}
