/*
 * Shows a toast for each remark-save result. It keeps no state, so one shared INSTANCE is enough,
 * exposed to Java as a static field.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

/**
 * 图片备注修改结果
 */
class ModifyRemarkObserver private constructor() : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        ToastUtils.showShort(if (value) "备注保存成功" else "备注保存失败")
    }

    companion object {
        @JvmField
        val INSTANCE = ModifyRemarkObserver()
    }
}
