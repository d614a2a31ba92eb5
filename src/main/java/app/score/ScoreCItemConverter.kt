/*
 * Binds one ScoreBean.Data row of the ScoreCActivity list to an ItemScoreCBinding. Header rows
 * hide the divider, score buttons, operation area and score count, while other rows show them. The
 * four radio buttons show the excellent, fine, middle and difference totals, and scoreLevel
 * decides which one is checked. The activity's canEdit flag enables the buttons and picks their
 * drawable. Each view is set in both branches because a recycled holder keeps whatever state the
 * row it showed before left behind.
 */
package app.score

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.ItemScoreCBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.invisible
import com.bravivio.qualitycheck.ext.visible

class ScoreCItemConverter(
    val activity: ScoreCActivity
) : CommonRecycleViewAdapter.Converter<Any> {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ScoreBean.Data
        activity.apply {
            // The holder's binding is fetched with the shared ScoreCBindFunction instance, so no
            // new function object is made for each row.
            val binding = holder.getBinding<ItemScoreCBinding>(ScoreCBindFunction.instance)
            binding.llScoreRoot.visible()
            if (data.isHeader == 1) {
                binding.viewLine.gone()
                binding.rgScore.gone()
                binding.llOperation.gone()
                binding.tvScoreNum.gone()
            } else {
                binding.viewLine.visible()
                binding.rgScore.visible()
                binding.llOperation.visible()
                binding.tvScoreNum.visible()
            }
            // Set even on header rows, where the view is hidden; the text is the excellent total
            // followed by a fixed suffix.
            binding.tvScoreNum.text("${data.totalScoreExcellent}分")
            // The title is the serial number followed directly by the template content, with no
            // separator.
            binding.tvTitle.text(data.serialNumber).append(data.scoreTemplateContent)
            if (data.evidenceVoList.isNullOrEmpty()) {
                binding.ivAppendix.invisible()
            } else {
                binding.ivAppendix.visible()
            }
            // While editing, the remark icon always shows; otherwise it is made invisible, keeping
            // its space, only when there is no remark to read.
            binding.ivEditRemark.visibility =
                if (canEdit) View.VISIBLE else if (data.remarks.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            val selfScore = data.selfScore
            if (selfScore != null) {
                val doubleValue = selfScore.toDouble()
                // The value is prefixed with the bottom menu's self score label; e.g. a selfScore
                // of 7.5 shows 7.5 when isDouble is 1 and 7 otherwise, because toInt truncates.
                binding.selfScore.text = "${getBinding().scoreBottomMenu.tvSelfScore.text}：${
                    if (data.isDouble == 1) {
                        doubleValue.toString()
                    } else {
                        doubleValue.toInt().toString()
                    }
                }"
            } else {
                // Cleared explicitly so that a recycled view does not keep another row's score.
                binding.selfScore.text = ""
            }
            // scoreLevel 1 to 4 maps to the four buttons in order; any other value leaves all four
            // unchecked.
            binding.excellentButton.isChecked = data.scoreLevel == 1
            binding.goodButton.isChecked = data.scoreLevel == 2
            binding.middleButton.isChecked = data.scoreLevel == 3
            binding.differenceButton.isChecked = data.scoreLevel == 4
            binding.excellentButton.setText(data.totalScoreExcellent)
            binding.goodButton.setText(data.totalScoreFine)
            binding.middleButton.setText(data.totalScoreMiddle)
            binding.differenceButton.setText(data.totalScoreDifference)
            // With editing off, the buttons are disabled and use the disable selector, so the
            // chosen level stays visible but cannot be changed.
            binding.excellentButton.isEnabled = canEdit
            binding.goodButton.isEnabled = canEdit
            binding.middleButton.isEnabled = canEdit
            binding.differenceButton.isEnabled = canEdit
            binding.excellentButton.setButtonDrawable(if (canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)
            binding.goodButton.setButtonDrawable(if (canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)
            binding.middleButton.setButtonDrawable(if (canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)
            binding.differenceButton.setButtonDrawable(if (canEdit) R.drawable.rb_score_enable_selector else R.drawable.rb_score_disable_selector)
        }
    }
}
