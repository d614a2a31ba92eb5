/*
 * Holds the relative paths for the user-info and bind-email calls.
 */
package com.bravivio.qualitycheck.model.api

object BaseMineApiUrlConstant {
    const val userInfo = "v1.0/user/my"
    const val bindEmail = "v1.0/user/bindEmail"
}
