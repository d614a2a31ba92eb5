/*
 * Reacts to recorder events for the record-audio list screen. Start and stop swap the record
 * button icon and show or hide the timer text, and each formatted time tick updates that text. A
 * finished file is checked for length, timed, and handed to the upload view model while a loading
 * message is shown.
 */
package app.recordaudio

import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.utils.AudioRecordUtil
import com.blankj.utilcode.util.FileUtils
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import java.io.File

class AudioRecordCallback(private val activity: RecordAudioListActivity) : AudioRecordUtil.AudioRecordUtilListener {

    override fun onFinish(file: String) {
        // Only a positive file length goes on to upload; otherwise a toast asks for a new
        // recording.
        if (FileUtils.getFileLength(file) > 0) {
            try {
                // If the activity has no recorder, !! throws here, and the catch turns that into a
                // toast and dismisses the loading message.
                val duration: Long = activity.recordUtil?.getAudioDuration(file)!!
                val list: MutableList<File> = ArrayList()
                list.add(File(file))
                activity.uploadFileViewModel.uploadFile(
                    list, 2, duration
                )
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
        activity.binding.tvRecordTime.visible()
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
