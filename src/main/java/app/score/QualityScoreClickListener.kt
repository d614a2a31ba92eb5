/*
 * Handles a tap on one option of a score item. It updates the options' select flags in place,
 * redraws the option list, and then saves the whole item through QualityScoreActivity.saveScore.
 */
package app.score

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bravivio.qualitycheck.databinding.ItemQualityScoreLayoutBinding
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity

/**
 * 单选(mode 0)、多选(mode 1)选项点击，选中后保存
 */
class QualityScoreClickListener(
    val data: QualityScoreBean.Data,
    val activity: QualityScoreActivity,
    val binding: ItemQualityScoreLayoutBinding,
    val mode: Int
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no option list the tap is ignored and nothing is saved.
        val options = data.scoreOptionVOList ?: return
        if (mode == 0) {
            // Mode 0 makes the tapped option the only selected one. Any other mode toggles just
            // the tapped option, so tapping it twice deselects it.
            options.forEachIndexed { index, option -> option.select = index == position }
        } else {
            options[position].select = !options[position].select
        }
        adapter.notifyDataSetChanged()
        QualityScoreActivity.saveScore(activity, data)
    }
}
