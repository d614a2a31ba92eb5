/*
 * Reacts to the recorder's callbacks on the image detail screen. When recording finishes, a
 * non-empty file is measured and handed to the activity's upload view model. The start, stop and
 * tick callbacks toggle the timer label and swap the record button icon. All state lives on the
 * activity (binding, recorder, view model), and this class holds none of its own.
 */
package app.checkrecord.listener

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.utils.AudioRecordUtil
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 录音监听
 */
class AudioRecordDetailListener( private val activity: CheckRecordImageDetailActivity) :
    AudioRecordUtil.AudioRecordUtilListener {

    override fun onFinish(file: String) {
        // Only a file with a length above zero is uploaded. Otherwise the user is asked to record
        // again.
        if (FileUtils.getFileLength(file) > 0) {
            try {
                // The !! throws if the activity has no recorder. The catch below then turns that
                // into a toast and dismisses loading.
                val duration=activity.audioRecordUtil?.getAudioDuration(file)!!
                val fileList = mutableListOf<File>()
                fileList.add(File(file))
                //上传录音
                activity.uploadFileViewModel.uploadFile(fileList,2, duration)
                // Loading is shown only after the upload call returns without throwing.
                activity.showLoading("录音正在上传请耐心等候...")
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("e: ${e.message}")
                activity.dismissLoading()
            }
        } else {
            ToastUtils.showShort("录音文件为空，请重新录制")
        }
    }

    override fun onStartRecord() {
        // Starting shows the elapsed-time label and switches the button to the stop icon. onStop
        // reverses both.
        activity.binding.tvRecordTime.visible()
        //开始录音
        activity.binding.ivToRecord.setImageResource(R.mipmap.ic_stop_record)
    }

    override fun onStop() {
        activity.binding.tvRecordTime.gone()
        activity.binding.ivToRecord.setImageResource(R.mipmap.ic_start_record)
    }

    override fun recordTimeFormat(timeFormat: String) {
        activity.binding.tvRecordTime.text = timeFormat
    }

}
