package com.bravivio.qualitycheck.utils.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限请求：已授予直接回调；被拒绝且可说明时交给 [rationaleCallback]，被永久拒绝时交给 [forwardCallback]
 */
class PermissionRequester(private val activity: FragmentActivity) {

    private val permissions = ArrayList<String>()
    var rationaleCallback: PermissionRationaleCallback? = null
    var forwardCallback: ForwardToSettingsCallback? = null
    private var callback: RequestCallback? = null

    fun permissions(vararg permissions: String): PermissionRequester {
        this.permissions.addAll(permissions)
        return this
    }

    fun request(callback: RequestCallback) {
        this.callback = callback
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback.onResult(true, permissions, emptyList())
        } else {
            launch(denied)
        }
    }

    internal fun launch(toRequest: List<String>) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            onRequested()
        }
        launcher.launch(toRequest.toTypedArray())
    }

    private fun onRequested() {
        val granted = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        val denied = permissions - granted.toSet()
        val scope = PermissionExplainScope(this, denied)
        when {
            denied.isEmpty() -> callback?.onResult(true, granted, denied)
            rationaleCallback != null && denied.any { activity.shouldShowRequestPermissionRationale(it) } ->
                rationaleCallback?.showPermissionRationale(scope, denied)
            forwardCallback != null -> forwardCallback?.onForwardToSettings(scope, denied)
            else -> finish(denied)
        }
    }

    internal fun finish(denied: List<String>) {
        callback?.onResult(false, permissions - denied.toSet(), denied)
    }

    internal fun openSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }
}

/** 权限请求结果 */
fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}

/** 被永久拒绝时：去设置中开启 */
fun interface ForwardToSettingsCallback {
    fun onForwardToSettings(scope: PermissionExplainScope, deniedList: List<String>)
}
