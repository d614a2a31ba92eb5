/*
 * Handles a pick in the score category dialog: it writes the chosen list type and title onto the
 * activity, then re-requests the B score list and shows the new title.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog

class ScoreBCategoryListener(private val activity: ScoreBActivity) :
    ScoreCategoryDialog.Listener {
    override fun onItemClickListener(listType: Int, isScoreB: Boolean, title: String) {
        activity.listType = listType
        // Reset to the first page before the request, which reads currentPage.
        activity.currentPage = 1
        activity.categoryTitle = title
        activity.viewModel.requestScoreListB(
            activity.categoryId,
            listType,
            activity.currentPage,
            activity.hotelId,
            activity.scoreTimes,
            true
        )
        activity.categoryTitleView?.text = activity.categoryTitle
    }
}
