/*
 * Handles a pick in the self-score rounds dialog: it stores the position and round, relabels the
 * bottom self-score text, and reloads the score list for that round.
 */
package app.score

import android.annotation.SuppressLint
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog

class ScoreBSelfScoreTimesListener(private val activity: ScoreBActivity) :
    SelfScoreTimesDialog.SelfScoreTimesDialogListener {
    @SuppressLint("SetTextI18n")
    override fun onItemClick(scoreTimes: Int, position: Int) {
        activity.selectedHistoryIndex = position
        activity.scoreTimes = scoreTimes
        // Position -1 gets the base label, the same one the observer sets when there are no
        // rounds; other positions get a label built from scoreTimes.
        if (position == -1) {
            activity.binding.scoreBottomMenu.tvSelfScore.setText("自评")
        } else {
            activity.binding.scoreBottomMenu.tvSelfScore.setText("第" + scoreTimes + "次评分")
        }
        // Unlike the other callers in these files, this request omits the trailing true argument.
        activity.viewModel.requestScoreListB(
            activity.categoryId,
            activity.listType,
            activity.currentPage,
            activity.hotelId,
            activity.scoreTimes
        )
    }
}
