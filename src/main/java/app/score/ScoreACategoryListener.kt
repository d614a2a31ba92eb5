package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog

class ScoreACategoryListener(private val activity: ScoreAActivity) : ScoreCategoryDialog.Listener {
    override fun onItemClickListener(refreshCount: Int, isSelected: Boolean, name: String) {
        activity.refreshCount = refreshCount
        activity.scoreMode = 1
        activity.mViewModel.requestScoreListA(activity.pendingIndex,
            activity.refreshCount, activity.scoreMode,activity.hotelId, activity.unusedCount, true)
    }
}
