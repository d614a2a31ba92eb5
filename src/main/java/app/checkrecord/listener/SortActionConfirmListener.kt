/*
 * Runs the confirmed bulk action on the sort manager screen's selected ids. An action equal to the
 * activity's operationType removes their sort, and an action of 0 deletes the images.
 */
package app.checkrecord.listener

import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class SortActionConfirmListener(private val action: Int,
                                private val activity: CheckRecordImageSortManagerActivity
) :
    CommonOperationDialog.CommonOperationDialogListener {
    override  fun confirm() {
        // This check comes first, so when operationType is also 0, action 0 removes the sort
        // instead of deleting. Any other action does nothing.
        if (action == activity.operationType) {
            activity.viewModel.removeCheckRecordSort(
                activity.selectedIds
            )
        } else if (action == 0) {
            activity.viewModel.deleteImages(
                activity.selectedIds
            )
        }
    }
}
