/*
 * Routes clicks on child views of a ScoreCActivity list row, resolving the row's ScoreBean.Data
 * from the click position. The remark icon opens an EditTextDialog whose editing follows the
 * activity's canEdit, and its result goes to ScoreCRemarkEditListener with the row id. The
 * attachment icon lists evidenceVoList in an AppendixDialog. Each of the four level buttons hands
 * that level's total score, converted with toInt(), to updateScoreInList.
 */
package app.score

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.widget.dialog.AppendixDialog
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

// Item child clicks of ScoreCActivity's list: remark, evidence attachments and the four levels.
class ScoreCItemChildClickListener(private val activity: ScoreCActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a ScoreBean.Data.
        val data = adapter.getItem(position) as ScoreBean.Data
        // Clicks on any other child id match no branch and are ignored.
        when (view.id) {
            R.id.iv_edit_remark -> EditTextDialog(activity).setTitle("备注").setContent(data.remarks)
                .canEditText(activity.canEdit).setListener(ScoreCRemarkEditListener(activity, data.id))
                .apply { popupInfo = PopupInfo() }.show()
            R.id.iv_appendix -> AppendixDialog(activity).setData(data.evidenceVoList).setTitle("附件")
                .apply { popupInfo = PopupInfo() }.show()
            R.id.rb_excellent -> activity.updateScoreInList(data, data.totalScoreExcellent.toInt(), data.id)
            R.id.rb_good -> activity.updateScoreInList(data, data.totalScoreFine.toInt(), data.id)
            R.id.rb_middle -> activity.updateScoreInList(data, data.totalScoreMiddle.toInt(), data.id)
            R.id.rb_difference -> activity.updateScoreInList(data, data.totalScoreDifference.toInt(), data.id)
        }
    }
}
