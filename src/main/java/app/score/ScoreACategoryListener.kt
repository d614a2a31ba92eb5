/*
 * Reloads the A score list after a template category is picked. It stores templateType, resets to
 * page 1, then requests with the activity's current filters and true; isScoreB and name are
 * ignored.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog

class ScoreACategoryListener(private val activity: ScoreAActivity) : ScoreCategoryDialog.Listener {
    override fun onItemClickListener(templateType: Int, isScoreB: Boolean, name: String) {
        activity.templateType = templateType
        activity.currentPage = 1
        activity.mViewModel.requestScoreListA(activity.categoryId,
            activity.templateType, activity.currentPage,activity.hotelId, activity.scoreTimes, true)
    }
}
