/*
 * Handles a year pick in the score history dialog: it switches the activity to that entry's
 * category and edit permission, then re-requests self-score times and reapplies edit mode.
 */
package app.score

import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog

class ScoreBHistoryListener(private val activity: ScoreBActivity) :
    ScoreHistoryDialog.ScoreHistoryDialogListener {
    override fun onYearClick(bean: ScoreHistoryYearBean, index: Int) {
        activity.lastSelectedIndex = index
        activity.categoryId = bean.id
        // Editing is allowed only when scoreStatus is 0.
        activity.canEdit = bean.scoreStatus == 0
        activity.currentPage = 1
        activity.scoreViewModel.requestSelfScoreTimes(activity.hotelId, 1, activity.categoryId)
        activity.applyEditMode()
    }
}
