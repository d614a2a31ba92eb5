/*
 * Sends the LiveData streams of the reservation recording screen to its list and toasts, with one
 * instance per stream chosen by mode. An upload result becomes a save request on the view model.
 * The save result closes the loading dialog and refreshes the list. Modes 3, 4 and 5 fall to the
 * default branch, which only refreshes the list.
 */
package com.bravivio.qualitycheck.ui.home.record_audio

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.recordaudio.inviteQrCode
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.bravivio.qualitycheck.model.bean.InviteUploadBean
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.model.bean.UploadSuccessBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 预约录音页数据：0 列表 1 上传结果 2 保存 3 重新识别 4 预定总结 5 删除 6 邀请上传 7 请求失败
 */
class RecordStateObserver(private val activity: RecordAudioListActivity, private val mode: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val list = activity.binding.audioListRecycler
        when (mode) {
            0 -> {
                list.refresh.finishRefresh()
                list.setList(value as List<ReserveRecordBeanItem>?)
            }
            1 -> (value as UploadSuccessBean).let {
                // The file name is the part of the URL after its last slash, so ".../a1.wav" gives
                // "a1.wav". A URL with no slash is used whole.
                activity.viewModel.saveReserveRecordAudio(
                    it.duration, it.fileUrl.substringAfterLast('/'), activity.hotelCompanyId, it.fileUrl, activity.flowId
                )
            }
            2 -> {
                activity.dismissLoading()
                if (value == true) ToastUtils.showShort("保存成功")
                // The success toast shows only for true, but refreshList is called either way and
                // is given the result.
                activity.refreshList(value == true)
            }
            // The invite QR code is built on the Default dispatcher, off the main thread. The work
            // is tied to the activity's lifecycle, so the coroutine is cancelled when the activity
            // is destroyed.
            6 -> activity.lifecycleScope.launch(Dispatchers.Default) {
                inviteQrCode(value as InviteUploadBean, activity)
            }
            7 -> {
                activity.dismissLoading()
                list.refresh.finishRefresh()
                // Mode 7 expects a RequestErrorState; any other value makes the cast throw.
                ToastUtils.showShort((value as RequestErrorState).exception.errorMsg)
            }
            else -> activity.refreshList(value == true)
        }
    }
}
