/*
 * Dispatches child taps in the ScoreAActivity list by view id. The attachment icon shows the row's
 * evidence list in an AppendixDialog. The yes and no buttons ask the activity to update the score
 * column with 1 or 0 and the row's id.
 */
package app.score

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.widget.dialog.AppendixDialog

// Item child clicks of ScoreAActivity's list: evidence attachments and the yes/no answer.
class ScoreAItemChildClickListener(private val activity: ScoreAActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as ScoreListABean.Data
        when (view.id) {
            // The dialog is given a new PopupInfo and then shown directly.
            R.id.iv_appendix -> AppendixDialog(activity).setData(data.evidenceVoList).setTitle("附件")
                .apply { popupInfo = PopupInfo() }.show()
            R.id.rb_yes -> activity.updateScoreColumn(1, data.id)
            R.id.rb_no -> activity.updateScoreColumn(0, data.id)
        }
    }
}
