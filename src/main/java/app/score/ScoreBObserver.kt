/*
 * Dispatches observed updates for the score screen by caseId, so one class serves several sources
 * and each instance must observe a source whose value type matches its case, because every branch
 * casts without checks. Case 0 takes category data and requests self-score times; case 1 takes the
 * list of rounds and requests the score list; case 2 fills the recycler and rebuilds the save
 * payload. Case 3 updates paging, case 4 re-requests the list when told to, case 5 shows the
 * history dialog, and case 6 may open the result screen. Any other caseId only dismisses loading.
 */
package app.score

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

/**
 * Observer for the score screen's data; [caseId] selects which source this instance handles.
 */
class ScoreBObserver(private val activity: ScoreBActivity, private val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val listData: ArrayList<ScoreCategoryBean> = it as ArrayList<ScoreCategoryBean>
                activity.categoryDialog?.setData(listData)
                // Type and title come from the element at index 1, not the first; categoryId is
                // left unchanged.
                activity.listType = listData[1].scoreTemplateType
                activity.categoryTitle = listData[1].typeName
                activity.scoreViewModel.requestSelfScoreTimes(
                    activity.hotelId,
                    1,
                    activity.categoryId
                )
                activity.categoryTitleView?.text = activity.categoryTitle
                return

            }
            1 -> {
                val list: ArrayList<Int> = it as ArrayList<Int>
                // historyTimes is refilled in place, so anything holding that same list sees the
                // new rounds.
                activity.historyTimes.clear()
                activity.historyTimes.addAll(list)
                // No rounds gives index -1, scoreTimes 0 and the base label; otherwise the first
                // entry is selected, e.g. [3, 2, 1] gives scoreTimes 3 and a label built from 3.
                if (list.isEmpty() || list.size == 0) {
                    activity.selectedHistoryIndex = -1
                    activity.scoreTimes = 0
                    activity.binding.scoreBottomMenu.tvSelfScore.text =
                        "自评"
                } else {
                    activity.selectedHistoryIndex = 0
                    activity.scoreTimes = list[0]
                    activity.binding.scoreBottomMenu.tvSelfScore.text =
                        "第" + list[0] + "次评分"
                }
                // The score list is fetched for the round just chosen, on the current page.
                activity.viewModel.requestScoreListB(
                    activity.categoryId,
                    activity.listType,
                    activity.currentPage,
                    activity.hotelId,
                    activity.scoreTimes,
                    true
                )
                return

            }
            2 -> {
                val scoreList: ArrayList<ScoreBean.Data> = it as ArrayList<ScoreBean.Data>
                activity.binding.scoreRecycler.setList(scoreList)
                // One save entry per non-header row keeps its remarks, id and type; scoreColumn is
                // copied only for isHeader == 2 rows and is null for all others.
                val list2 = ArrayList<SaveScoreJson.ScoreListBean>()
                scoreList.forEach { item ->
                    if (item.isHeader != 1) {
                        val bean: SaveScoreJson.ScoreListBean = SaveScoreJson.ScoreListBean().apply {
                            remarks = item.remarks
                            scoreColumn = if (item.isHeader == 2) item.scoreColumn else null
                            templateId = item.id
                            type = item.type
                        }
                        list2.add(bean)
                    }
                }
                // Replacing the list drops any edits held only in the previous save list.
                activity.saveScoreJson.scoreBeanList = list2
                return

            }
            3 -> {
                val pageList: ArrayList<*> = it as ArrayList<*>
                // Paging shows only with more than one page; tvPageNo reads current/total, e.g.
                // page 2 of 5 as 2/5, and its tag stores the page count as an Int.
                if (pageList.size > 1) {
                    activity.binding.scoreBottomMenu.llPage.visible()
                    activity.binding.scoreBottomMenu.tvPageNo.text(
                        activity.currentPage.toString() + "/" + pageList.size
                    )
                    activity.binding.scoreBottomMenu.tvPageNo.tag =
                        pageList.size
                } else {
                    activity.binding.scoreBottomMenu.llPage.gone()
                }
                return

            }
            4 -> {
                val needRequestScore: Boolean = it as Boolean
                // A false value leaves the list as it is.
                if (needRequestScore) {
                    activity.viewModel.requestScoreListB(
                        activity.categoryId,
                        activity.listType,
                        activity.currentPage,
                        activity.hotelId,
                        activity.scoreTimes,
                        true
                    )
                }
                return

            }
            5 -> {
                val list3: ArrayList<ScoreHistoryYearBean> = it as ArrayList<ScoreHistoryYearBean>
                // Show the history dialog with default popup options
                val popupInfo = PopupInfo()
                val historyDialog = ScoreHistoryDialog(activity)
                    .setListener(ScoreBHistoryListener(activity))
                val popupView: BasePopupView = historyDialog.setData(list3, activity.lastSelectedIndex)
                popupView.popupInfo = popupInfo
                popupView.show()
                return
            }
            6 -> {
                val needGoBack: Boolean = it as Boolean
                // Loading is dismissed in either case; on true the result screen opens with the
                // title, hotel ids and flow id, and this activity finishes so back does not return
                // to it.
                activity.dismissLoading()
                if (needGoBack) {
                    ActivityUtils.startActivity(Bundle().apply {
                        putString(AppConstants.BUNDLE_TITLE, activity.title)
                        putString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, activity.hotelCompanyId)
                        putInt(AppConstants.BUNDLE_HOTEL_ID, activity.hotelId)
                        putInt(AppConstants.BUNDLE_FLOW_ID, activity.flowId)
                    }, ScoreResultActivity::class.java)
                    activity.finish()
                }
                return
            }
            else -> {
                activity.dismissLoading()
                return
            }
        }
    }
}
