/*
 * It has a single method, so a Kotlin lambda can serve as the rationale handler.
 */
package com.bravivio.qualitycheck.utils.permission

/** 权限被拒绝后，说明为何需要这些权限 */
fun interface PermissionRationaleCallback {
    fun showPermissionRationale(scope: PermissionExplainScope, list: List<String>)
}
