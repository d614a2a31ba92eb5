/*
 * Switches ScoreCActivity to a year chosen in ScoreHistoryDialog. It remembers the position for
 * the next time the dialog opens, takes the year's id as the category id, and allows editing only
 * when scoreStatus is 0.
 */
package app.score

import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog

class ScoreCHistoryListener(
    val activity: ScoreCActivity
) : ScoreHistoryDialog.ScoreHistoryDialogListener {
    override fun onYearClick(bean: ScoreHistoryYearBean, position: Int) {
        activity.lastSelectedIndex = position
        activity.categoryId = bean.id
        activity.canEdit = bean.scoreStatus == 0
        activity.currentPage = 1
        // Only the self score times are requested here; ScoreCObserver branch 1 then loads the
        // score list using the first returned times.
        activity.scoreViewModel.requestSelfScoreTimes(activity.hotelId, 2, activity.categoryId)
        activity.updateSaveSubmitVisibility()
    }
}
