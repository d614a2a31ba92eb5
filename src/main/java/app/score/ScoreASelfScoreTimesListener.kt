package app.score

import android.annotation.SuppressLint
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog

class ScoreASelfScoreTimesListener(
    private val activity: ScoreAActivity
) : SelfScoreTimesDialog.SelfScoreTimesDialogListener {
    @SuppressLint("SetTextI18n")
    override fun onItemClick(unusedCount: Int, selectedIndex: Int) {
        activity.selectedTimeIndex = selectedIndex
        activity.unusedCount = unusedCount
        if (selectedIndex == -1){
            activity.binding.scoreBottomMenu.tvSelfScore.text ="自评"
        }else{
            activity.binding.scoreBottomMenu.tvSelfScore.text ="第${unusedCount}次评分"
        }
        activity.mViewModel.requestScoreListA(activity.pendingIndex,
            activity.refreshCount, activity.scoreMode,activity.hotelId, activity.unusedCount)
    }
}
