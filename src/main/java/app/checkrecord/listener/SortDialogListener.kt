/*
 * Sends the sort id picked in the sort dialog, together with the activity's current selected ids,
 * to the view model so those items are added to that sort.
 */
package app.checkrecord.listener

import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import com.bravivio.qualitycheck.widget.dialog.CheckRecordImageSortDialog

class SortDialogListener(private val activity: CheckRecordImageSortManagerActivity) :
    CheckRecordImageSortDialog.CheckRecordImageSortDialogListener {
    override fun save(id: Int) {
        activity.viewModel.addCheckRecordSort(
            id, activity.selectedIds
        )
    }
}
