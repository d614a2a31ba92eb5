package com.bravivio.qualitycheck.ui.home.check_record

import android.view.View
import com.blankj.utilcode.util.ToastUtils

/**
 * 开始 / 结束录音
 */
class ToRecordClickListener(private val activity: CheckRecordImageDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val recordUtil = activity.audioRecordUtil ?: return
        when {
            recordUtil.isRecording -> recordUtil.stopRecord()
            activity.currentImagePosition == -1 -> ToastUtils.showShort("请先上传图片!")
            activity.audioListAdapter.data.size >= activity.maxAudioCount -> ToastUtils.showShort("每张图片最多录制${activity.maxAudioCount}条录音")
            else -> recordUtil.startRecord()
        }
    }
}
