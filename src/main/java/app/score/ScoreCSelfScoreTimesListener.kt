/*
 * Applies a self-score round picked in the dialog to ScoreCActivity. It relabels the bottom menu
 * and reloads the C list for that round, keeping currentPage as it is.
 */
package app.score

import android.annotation.SuppressLint
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog

class ScoreCSelfScoreTimesListener(
    private val activity: ScoreCActivity
) : SelfScoreTimesDialog.SelfScoreTimesDialogListener {
    @SuppressLint("SetTextI18n")
    override fun onItemClick(scoreTimes: Int, selectedIndex: Int) {
        activity.selectedSelfScoreIndex = selectedIndex
        activity.scoreTimes = scoreTimes
        // Index -1 restores the plain 自评 label; otherwise the label names the round, so scoreTimes
        // 2 reads 第2次评分.
        if (selectedIndex == -1){
            activity.binding.scoreBottomMenu.tvSelfScore.text ="自评"
        }else{
            activity.binding.scoreBottomMenu.tvSelfScore.text ="第${scoreTimes}次评分"
        }
        activity.viewModel.requestScoreListC(activity.categoryId, activity.templateType,
            activity.currentPage,activity.hotelId, activity.scoreTimes)
    }
}
