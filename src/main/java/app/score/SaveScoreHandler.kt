/*
 * Saves scores for one of three score activities when a Handler delivers a message. The
 * constructor that runs fixes kind and target. handleMessage then casts target back by kind and
 * calls requestSaveScore with that activity's saveScoreJson and false.
 */
package app.score

import android.os.Handler
import android.os.Message
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity

class SaveScoreHandler : Handler.Callback {
    /**
     * kind records which constructor ran; target is only ever cast to the type that matches it.
     */
    private val kind: Int
    private val target: Any

    constructor(activity: ScoreAActivity) {
        kind = ACTIVITY_A
        target = activity
    }

    constructor(activity: ScoreBActivity) {
        kind = ACTIVITY_B
        target = activity
    }

    constructor(activity: ScoreCActivity) {
        kind = ACTIVITY_C
        target = activity
    }

    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            ACTIVITY_A -> {
                val activity = target as ScoreAActivity
                activity.getScoreViewModel().requestSaveScore(activity.saveScoreJson, false)
            }
            ACTIVITY_B -> {
                val activity = target as ScoreBActivity
                activity.scoreViewModel.requestSaveScore(activity.saveScoreJson, false)
            }
            else -> {
                val activity = target as ScoreCActivity
                activity.scoreViewModel.requestSaveScore(activity.saveScoreJson, false)
            }
        }
        // Returning false lets the Handler go on to its own handleMessage after this save.
        return false
    }

    companion object {
        private const val ACTIVITY_A = 0
        private const val ACTIVITY_B = 1
        private const val ACTIVITY_C = 2
    }
}
