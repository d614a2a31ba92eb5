/*
 * Handles taps on the record control. A tap while recording stops the recording; otherwise it
 * checks that an image is selected and that the audio limit is not reached, then asks for
 * microphone permission.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.Manifest
import android.view.View
import app.checkrecord.listener.RecordPermissionCallback
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.utils.PermissionXUtil

/**
 * 开始（先申请录音权限） / 结束录音
 */
class ToRecordClickListener(private val activity: CheckRecordImageDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val recordUtil = activity.audioRecordUtil ?: return
        // Stopping is checked first, so a running recording can always be ended even when the
        // checks below would refuse a new one.
        when {
            recordUtil.isRecording -> recordUtil.stopRecord()
            activity.currentImagePosition == -1 -> ToastUtils.showShort("请先上传图片!")
            activity.audioListAdapter.data.size >= activity.maxAudioCount -> ToastUtils.showShort("每张图片最多录制${activity.maxAudioCount}条录音")
            else -> PermissionXUtil.requestPermission(activity, RecordPermissionCallback(recordUtil, 1), Manifest.permission.RECORD_AUDIO)
        }
    }
}
