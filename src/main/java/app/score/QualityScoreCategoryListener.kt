/*
 * Applies a category picked in QualityScoreCategoryDialog: restarts paging at page 1, stores the
 * category as the search keyword and requests score data, 20 items per page.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.widget.dialog.QualityScoreCategoryDialog

class QualityScoreCategoryListener(
    val activity: QualityScoreActivity
) : QualityScoreCategoryDialog.Listener {
    override fun onItemClickListener(category: String) {
        // Reset before the request so the new category loads from its first page.
        activity.currentPage = 1
        activity.searchKeyword = category
        activity.viewModel.requestQualityScoreData(
            activity.taskId,
            activity.scoreType,
            category,
            activity.currentPage,
            20
        )
    }
}
