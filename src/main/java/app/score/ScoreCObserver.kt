/*
 * Handles several LiveData updates of ScoreCActivity in one Observer, with the branch number given
 * at construction choosing the cast and the reaction. Loading runs as a chain: the category list
 * (0) triggers a self score times request. Its result (1) sets scoreTimes and requests the score
 * list. The list (2) fills the recycler and rebuilds saveScoreJson's entries for later saves.
 * Other branches handle the pager, a reload on a true result, the history year dialog, and
 * submission, which opens ScoreResultActivity and closes this screen.
 */
package app.score

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.ui.home.score_result.ScoreResultActivity
import com.bravivio.qualitycheck.widget.dialog.ScoreHistoryDialog
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

// One observer class for several LiveData of ScoreCActivity; branch selects which one is handled.
class ScoreCObserver(
    val activity: ScoreCActivity,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val list = value as ArrayList<ScoreCategoryBean>
                // The dialog receives the whole list, but the default template type and title come
                // from index 1, so this branch needs at least two entries.
                activity.categoryDialog?.setData(list)
                activity.templateType = list[1].scoreTemplateType
                activity.categoryTitle = list[1].typeName
                activity.scoreViewModel.requestSelfScoreTimes(activity.hotelId, 2, activity.categoryId)
                activity.categoryTitleView?.setText(activity.categoryTitle)
            }
            1 -> {
                val list = value as ArrayList<Int>
                // The history is replaced rather than merged, so it always mirrors the latest
                // response.
                activity.selfScoreHistory.clear()
                activity.selfScoreHistory.addAll(list)
                // With results, the first entry is selected; e.g. [3,2,1] gives index 0 and
                // scoreTimes 3. An empty list gives index -1 and scoreTimes 0.
                if (!list.isEmpty() && list.size != 0) {
                    activity.selectedSelfScoreIndex = 0
                    activity.scoreTimes = list[0]
                    // This label is also the prefix ScoreCItemConverter puts before each row's
                    // self score.
                    activity.getBinding().scoreBottomMenu.tvSelfScore.setText("第${list[0]}次评分")
                } else {
                    activity.selectedSelfScoreIndex = -1
                    activity.scoreTimes = 0
                    activity.getBinding().scoreBottomMenu.tvSelfScore.setText("自评")
                }
                // Requested in both cases, so the score list loads even when there are no self
                // score times.
                activity.viewModel.requestScoreListC(
                    activity.categoryId,
                    activity.templateType,
                    activity.currentPage,
                    activity.hotelId,
                    activity.scoreTimes,
                    true
                )
            }
            2 -> {
                val list = value as ArrayList<ScoreBean.Data>
                activity.getBinding().scoreRecycler.setList(list)
                // Only non-header rows get a save entry, holding remarks, score column, template
                // id and type; ScoreCRemarkEditListener later finds these entries by templateId.
                val scoreList = ArrayList<SaveScoreJson.ScoreListBean>()
                for (data in list) {
                    if (data.isHeader == 0) {
                        val bean = SaveScoreJson.ScoreListBean()
                        bean.remarks = data.remarks
                        bean.scoreColumn = data.scoreColumn
                        bean.templateId = data.id
                        bean.type = data.type
                        scoreList.add(bean)
                    }
                }
                // Replacing the whole list drops entries held for rows of a previously loaded page
                // or category.
                activity.saveScoreJson.scoreBeanList = scoreList
            }
            3 -> {
                val list = value as ArrayList<*>
                // The list size is the page count: size 4 on page 1 shows "1/4" and stores 4 in
                // the tag, while a single page or none hides the pager.
                if (list.size > 1) {
                    activity.getBinding().scoreBottomMenu.llPage.visible()
                    activity.getBinding().scoreBottomMenu.tvPageNo.text("${activity.currentPage}/${list.size}")
                    activity.getBinding().scoreBottomMenu.tvPageNo.tag = list.size
                } else {
                    activity.getBinding().scoreBottomMenu.llPage.gone()
                }
            }
            4 -> {
                val success = value as Boolean
                if (success) {
                    // Reloads the current category, template, page, hotel and score times when the
                    // value is true.
                    activity.viewModel.requestScoreListC(
                        activity.categoryId,
                        activity.templateType,
                        activity.currentPage,
                        activity.hotelId,
                        activity.scoreTimes
                    )
                }
            }
            5 -> {
                val list = value as ArrayList<ScoreHistoryYearBean>
                // A new dialog is built on each update and given the last selected index; the year
                // chosen in it goes to ScoreCHistoryListener.
                val popupInfo = PopupInfo()
                val dialog = ScoreHistoryDialog(activity).setListener(ScoreCHistoryListener(activity))
                val popupView = dialog.setData(list, activity.lastSelectedIndex)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            6 -> {
                val success = value as Boolean
                // Loading is dismissed whatever the outcome; only a true value moves on to the
                // result screen.
                activity.dismissLoading()
                if (success) {
                    // The bundle carries the title, hotel company id, hotel id and flow id to
                    // ScoreResultActivity, and this activity finishes afterwards.
                    val bundle = Bundle()
                    bundle.putString(AppConstants.BUNDLE_TITLE, activity.title)
                    bundle.putString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, activity.hotelCompanyId)
                    bundle.putInt(AppConstants.BUNDLE_HOTEL_ID, activity.hotelId)
                    bundle.putInt(AppConstants.BUNDLE_FLOW_ID, activity.flowId)
                    ActivityUtils.startActivity(bundle, ScoreResultActivity::class.java)
                    activity.finish()
                }
            }
            else -> activity.dismissLoading()
        }
    }
}
