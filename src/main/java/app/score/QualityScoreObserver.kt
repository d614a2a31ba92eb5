/*
 * Handles several LiveData updates of QualityScoreActivity in one Observer, with the branch number
 * given at construction deciding how each value is cast and used. Branch 0 takes the category
 * list, 1 fills the recycler, 2 sets up paging, 3 reloads on a true result, and 4 only hides
 * loading. Any other branch hides loading and closes the activity on true. Every reload passes the
 * activity's current task id, score type, keyword and page, with a page size of 20.
 */
package app.score

import androidx.lifecycle.Observer
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.QualityScoreCategoryBean
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

// One observer class for several LiveData of QualityScoreActivity; branch selects which one is handled.
class QualityScoreObserver(
    val activity: QualityScoreActivity,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val list = value as ArrayList<QualityScoreCategoryBean>
                // An empty category list changes nothing: no keyword is set, no data is requested
                // and the dialog is not filled.
                if (!list.isEmpty()) {
                    // The first category becomes the default keyword; a later pick in the category
                    // dialog overwrites this same field.
                    activity.searchKeyword = list[0].typeName
                    activity.viewModel.requestQualityScoreData(
                        activity.taskId,
                        activity.scoreType,
                        activity.searchKeyword,
                        activity.currentPage,
                        20
                    )
                    activity.categoryDialog?.setData(list)
                }
            }
            1 -> activity.getBinding().scoreRecycler.setList(value as ArrayList<*>)
            2 -> {
                val list = value as ArrayList<*>
                // The list size is taken as the page count; e.g. size 3 on page 2 shows "2/3" and
                // stores 3 in the tag, while a single page or none hides the pager.
                if (list.size > 1) {
                    activity.getBinding().scoreBottomMenu.pageLayout.visible()
                    activity.getBinding().scoreBottomMenu.pageNumberText.text("${activity.currentPage}/${list.size}")
                    activity.getBinding().scoreBottomMenu.pageNumberText.tag = list.size
                } else {
                    activity.getBinding().scoreBottomMenu.pageLayout.gone()
                }
            }
            3 -> {
                val success = value as Boolean
                if (success) {
                    // Reloads with the unchanged keyword and page, so the list stays on the page
                    // the user was viewing.
                    activity.viewModel.requestQualityScoreData(
                        activity.taskId,
                        activity.scoreType,
                        activity.searchKeyword,
                        activity.currentPage,
                        20
                    )
                }
            }
            4 -> activity.dismissLoading()
            else -> {
                val success = value as Boolean
                activity.dismissLoading()
                if (success) {
                    activity.finish()
                }
            }
        }
    }
}
