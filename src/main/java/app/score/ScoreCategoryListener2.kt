package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog

class ScoreCategoryListener2(private val activity: ScoreAActivity) : ScoreCategoryDialog.Listener {
    override fun onItemClickListener(refreshCount: Int, isSelected: Boolean, name: String) {
        activity.refreshCount = refreshCount
        activity.scoreMode = 1
        activity.mViewModel.requestScoreListA(activity.pendingIndex,
            activity.refreshCount, activity.scoreMode,activity.hotelId, activity.unusedCount, true)
    }
}
