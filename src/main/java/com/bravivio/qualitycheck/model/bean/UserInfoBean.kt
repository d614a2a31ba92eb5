/*
 * User profile with id, names, contact details, creation time and an integer status.
 */
package com.bravivio.qualitycheck.model.bean

data class UserInfoBean(
    val createTime: String,
    val email: String,
    val id: Int,
    val nickname: String,
    val phoneNo: String,
    val realName: String,
    val status: Int
)
