package com.bravivio.qualitycheck.utils.permission

import com.blankj.utilcode.util.ActivityUtils

/**
 * 说明权限的弹窗：确认后重新请求（或去设置），取消则按拒绝回调
 */
class PermissionExplainScope internal constructor(
    private val requester: PermissionRequester,
    private val deniedList: List<String>
) {

    fun showReasonDialog(dialog: PermissionRationaleDialog) {
        show(dialog) { requester.launch(dialog.getPermissionsToRequest()) }
    }

    fun showForwardToSettingsDialog(permissions: List<String>, message: String, positiveText: String) {
        val dialog = com.bravivio.qualitycheck.widget.dialog.PermissionDialog(
            ActivityUtils.getTopActivity(), message, permissions
        )
        show(dialog) {
            requester.openSettings()
            requester.finish(deniedList)
        }
        dialog.getPositiveButton().let { if (it is android.widget.TextView) it.text = positiveText }
    }

    private fun show(dialog: PermissionRationaleDialog, positive: () -> Unit) {
        dialog.show()
        dialog.getPositiveButton().setOnClickListener {
            dialog.dismiss()
            positive()
        }
        dialog.getNegativeButton()?.setOnClickListener {
            dialog.dismiss()
            requester.finish(deniedList)
        }
    }
}
