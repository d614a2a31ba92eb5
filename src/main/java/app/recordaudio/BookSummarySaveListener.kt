/*
 * Passes the text saved in the edit dialog to the view model as the new booking summary for the
 * record this listener was built with.
 */
package app.recordaudio

import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class BookSummarySaveListener(
    private val activity: RecordAudioListActivity, private val item: ReserveRecordBeanItem
) : EditTextDialog.EditTextDialogListener {
    override fun save(content: String) {
        activity.viewModel.updateBookSummary(content, item.id)
    }
}
