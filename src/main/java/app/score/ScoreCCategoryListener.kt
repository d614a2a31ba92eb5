/*
 * Applies a category picked in ScoreCategoryDialog to ScoreCActivity: stores its template type and
 * title, restarts at page 1 and requests the score list.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog

class ScoreCCategoryListener(
    val activity: ScoreCActivity
) : ScoreCategoryDialog.Listener {
    override fun onItemClickListener(templateType: Int, isScoreB: Boolean, name: String) {
        activity.templateType = templateType
        activity.currentPage = 1
        activity.categoryTitle = name
        // Category id, hotel and score times keep their current values; only the template type and
        // the page change the query.
        activity.viewModel.requestScoreListC(
            activity.categoryId,
            templateType,
            activity.currentPage,
            activity.hotelId,
            activity.scoreTimes,
            true
        )
        // The title view is nullable, so the header text is updated only when that view exists.
        activity.categoryTitleView?.setText(activity.categoryTitle)
    }
}
