/*
 * An abstract Dialog built with a theme resource. Only the negative button may be null, so a
 * subclass can offer no cancel choice.
 */
package com.bravivio.qualitycheck.utils.permission

import android.app.Dialog
import android.content.Context
import android.view.View

/** 权限说明弹窗的基类：子类给出确认、取消按钮和要请求的权限 */
abstract class PermissionRationaleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    abstract fun getPositiveButton(): View
    abstract fun getNegativeButton(): View?
    abstract fun getPermissionsToRequest(): List<String>
}
