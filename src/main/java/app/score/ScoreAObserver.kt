/*
 * Turns results from several ScoreAActivity LiveData streams into screen updates and follow-up
 * requests, with one instance per stream picked by branch. The branches form a chain: the category
 * list (0) requests the self-score rounds, the rounds (1) pick the newest one and request the
 * score list, and the score list (2) fills the recycler and rebuilds the activity's save payload.
 * Branch 3 opens the history dialog. Branch 4 handles the save result by opening
 * ScoreResultActivity. Every value is read from activity fields at the moment a result arrives, so
 * hotelId, categoryId and currentPage are whatever the activity holds then.
 */
package app.score

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog

// One observer class for several LiveData of ScoreAActivity; branch selects which one is handled.
class ScoreAObserver(
    val activity: ScoreAActivity,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // The unchecked cast relies on each branch being attached only to a LiveData of
                // the matching element type; a mismatch fails here with ClassCastException.
                val list = value as ArrayList<ScoreCategoryBean>
                activity.categoryDialog?.setData(list)
                // The template type comes from the element at index 1, not the first, so the
                // category list must hold at least two entries.
                activity.templateType = list[1].scoreTemplateType
                // Must follow the templateType assignment, because branch 1 later passes
                // activity.templateType to requestScoreListA.
                activity.getScoreViewModel().requestSelfScoreTimes(activity.hotelId, 0, activity.categoryId)
            }
            1 -> {
                val list = value as ArrayList<Int>
                // Cleared before refilling so historyTimes mirrors only the latest result instead
                // of accumulating rounds.
                activity.historyTimes.clear()
                activity.historyTimes.addAll(list)
                if (list.isNotEmpty()) {
                    // The first entry becomes the selected round; for example, a list of 3, 2, 1
                    // sets scoreTimes to 3 and the label to 第3次评分.
                    activity.selectedTimeIndex = 0
                    activity.scoreTimes = list[0]
                    activity.mViewBinding.scoreBottomMenu.tvSelfScore.text = "第${list[0]}次评分"
                } else {
                    // With no rounds, index -1 and scoreTimes 0 mark nothing selected, and the
                    // label falls back to the plain self-score text.
                    activity.selectedTimeIndex = -1
                    activity.scoreTimes = 0
                    activity.mViewBinding.scoreBottomMenu.tvSelfScore.text = "自评"
                }
                // Runs on both paths and uses the scoreTimes just set, so the list always matches
                // the label shown.
                activity.mViewModel.requestScoreListA(
                    activity.categoryId,
                    activity.templateType,
                    activity.currentPage,
                    activity.hotelId,
                    activity.scoreTimes,
                    true
                )
            }
            2 -> {
                val list = value as ArrayList<ScoreListABean.Data>
                // The recycler gets every row, headers included, but only rows whose isHeader is
                // not 1 go into the save payload.
                activity.mViewBinding.scoreRecycler.setList(list)
                val scoreList = ArrayList<SaveScoreJson.ScoreListBean>()
                for (data in list) {
                    if (data.isHeader != 1) {
                        val bean = SaveScoreJson.ScoreListBean()
                        bean.scoreColumn = data.scoreColumn.toDouble()
                        bean.templateId = data.id
                        bean.type = data.type
                        scoreList.add(bean)
                    }
                }
                // Replaces the whole scoreBeanList, so entries built from an earlier list are
                // dropped when a new list arrives.
                activity.saveScoreJson.scoreBeanList = scoreList
            }
            3 -> {
                val list = value as ArrayList<ScoreHistoryYearBean>
                // A new dialog is built on every emission, and ScoreAHistoryListener receives its
                // picks; lastSelectedIndex marks the entry shown as current.
                val dialog = ScoreHistoryDialog(activity).setListener(ScoreAHistoryListener(activity))
                val popupView = dialog.setData(list, activity.lastSelectedIndex)
                popupView.popupInfo = PopupInfo()
                popupView.show()
            }
            4 -> {
                val success = value as Boolean
                // Dismissed before the check so the loading dialog closes on failure as well as
                // success.
                activity.dismissLoading()
                if (success) {
                    val bundle = Bundle()
                    bundle.putString(AppConstants.BUNDLE_TITLE, activity.title)
                    bundle.putString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, activity.hotelCompanyId)
                    bundle.putInt(AppConstants.BUNDLE_HOTEL_ID, activity.hotelId)
                    bundle.putInt(AppConstants.BUNDLE_FLOW_ID, activity.flowId)
                    ActivityUtils.startActivity(bundle, ScoreResultActivity::class.java)
                    // Finishing removes the scoring screen from the back stack, so going back from
                    // the result screen does not return here.
                    activity.finish()
                }
            }
            else -> activity.dismissLoading()
        }
    }
}
