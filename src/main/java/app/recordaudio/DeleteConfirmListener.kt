/*
 * On delete confirmation, resets the activity's playing position to -1 and pauses the shared
 * player. It then asks the view model to delete the record's audio by its id.
 */
package app.recordaudio

import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.utils.AudioPlayerUtil
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class DeleteConfirmListener(
    private val activity: RecordAudioListActivity,
    private val item: ReserveRecordBeanItem
) : CommonOperationDialog.CommonOperationDialogListener {
    override fun confirm() {
        activity.playingPosition = -1
        AudioPlayerUtil.pause()
        activity.viewModel.deleteReserveRecordAudio(item.id)
    }
}
