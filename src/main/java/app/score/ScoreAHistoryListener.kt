/*
 * Applies a year picked in the history dialog to ScoreAActivity. It stores the index and category
 * id, allows editing only for scoreStatus 0, returns to page 1, requests that category's
 * self-score times and refreshes the buttons.
 */
package app.score

import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog

class ScoreAHistoryListener(private val activity: ScoreAActivity) : ScoreHistoryDialog.ScoreHistoryDialogListener {
    override fun onYearClick(bean: ScoreHistoryYearBean, index: Int) {
        activity.lastSelectedIndex = index
        activity.categoryId = bean.id
        activity.canEdit = bean.scoreStatus == 0
        activity.currentPage = 1
        activity.getScoreViewModel().requestSelfScoreTimes(activity.hotelId, 0, activity.categoryId)
        activity.updateButtonVisibility()
    }

}
