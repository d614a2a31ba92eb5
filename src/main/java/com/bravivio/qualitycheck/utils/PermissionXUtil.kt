/*
 * Runs a runtime permission request with a shared rationale step. When the requester asks for a
 * rationale, it shows a PermissionDialog titled with the app name and listing the permissions. The
 * final result goes to the given callback.
 */
package com.bravivio.qualitycheck.utils

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.utils.permission.PermissionRationaleCallback
import com.bravivio.qualitycheck.utils.permission.PermissionRequester
import com.bravivio.qualitycheck.utils.permission.RequestCallback
import com.bravivio.qualitycheck.widget.dialog.PermissionDialog

object PermissionXUtil {

    fun requestPermission(activity: FragmentActivity, listener: RequestCallback, vararg permissions: String) {
        PermissionRequester(activity).permissions(*permissions).apply {
            // The rationale is set inside apply, before request runs the configured requester.
            rationaleCallback = PermissionRationaleCallback { scope, list ->
                scope.showReasonDialog(
                    PermissionDialog(activity, StringUtils.getString(R.string.app_name) + "需要以下权限", list)
                )
            }
        }.request(listener)
    }
}
