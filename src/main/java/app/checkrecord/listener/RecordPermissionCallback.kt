/*
 * Starts recording through the given AudioRecordUtil once a permission request comes back fully
 * granted; otherwise it shows a short toast.
 */
package app.checkrecord.listener

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.utils.AudioRecordUtil
import com.bravivio.qualitycheck.utils.permission.RequestCallback

/**
 * 录音权限结果：获得权限后开始录音
 */
class RecordPermissionCallback(private val recordUtil: AudioRecordUtil, private val mode: Int) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Partial grants count as refusal, so recording starts only when every requested
        // permission was granted.
        if (allGranted) {
            recordUtil.startRecord()
        } else {
            ToastUtils.showShort("未获得录音权限，无法录音")
        }
    }
}
