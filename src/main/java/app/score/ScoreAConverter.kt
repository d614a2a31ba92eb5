/*
 * Binds one ScoreListABean.Data row of ScoreAActivity's list, either as a category header or as a
 * yes/no score row. Score rows read the activity's canEdit to enable or grey out both radio
 * buttons. They also reuse the bottom menu's self-score label as the prefix of the self-score
 * line.
 */
package app.score

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.invisible
import com.bravivio.qualitycheck.ext.visible
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.ColorUtils.getColor

/**
A转换器
 */
class ScoreAConverter(private val activity: ScoreAActivity) : CommonRecycleViewAdapter.Converter<Any?> {
    override fun convert(holder: BaseViewHolder, data: Any?) {
        val itemData = data as ScoreListABean.Data
        val itemBinding = holder.getBinding(ScoreABinder)
        // isHeader 1 shows only the heading text; any other value shows the scoring row.
        if (itemData.isHeader == 1) {
            itemBinding.categoryTitle.visible()
            itemBinding.categoryTitle.text(itemData.scoreTemplateContent)
            itemBinding.scoreRoot.gone()
        } else {
            itemBinding.categoryTitle.gone()
            itemBinding.scoreRoot.visible()
            itemBinding.title.text(itemData.serialNumber).append(itemData.scoreTemplateContent)
            // Missing or empty evidence hides the appendix marker but keeps its space.
            itemBinding.appendix.apply { if (itemData.evidenceVoList?.isNotEmpty() ?: false) visible() else invisible() }
            // The line is blank when selfScore is null. Otherwise it is the label plus yes or no,
            // and only the exact string 0.00 means no; for example, label 第2次评分 with 1.00 gives
            // 第2次评分：是.
            itemBinding.selfScore.text = if (itemData.selfScore == null) "" else "${activity.binding.scoreBottomMenu.tvSelfScore.text}：${if (itemData.selfScore == "0.00") "否" else "是"}"
            // scoreColumn 1 ticks yes and 0 ticks no; any other value, or null, leaves both clear.
            itemBinding.yesButton.isChecked = itemData.scoreColumn == 1
            itemBinding.noButton.isChecked = itemData.scoreColumn == 0
            itemBinding.yesButton.isEnabled = activity.canEdit
            itemBinding.noButton.isEnabled = activity.canEdit
            itemBinding.yesButton.setTextColor(if (activity.canEdit) getColor(R.color.color_black_85) else getColor(R.color.color_black_25))
            itemBinding.noButton.setTextColor(if (activity.canEdit) getColor(R.color.color_black_85) else getColor(R.color.color_black_25))
            itemBinding.yesButton.setButtonDrawable(if (activity.canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)
            itemBinding.noButton.setButtonDrawable(if (activity.canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)

        }

    }

}
