/*
 * Binds one top-level row of the score activity's list. Header rows (isHeader == 1) hide the child
 * list, divider, operation bar and total. Other rows show either a nested list built with
 * ScoreBChildItemConverter or a single total. Each bind also fills the title, attachment icon,
 * remark icon, self-score and score column, and it enables or greys the plus and minus controls
 * from the activity's canEdit flag, which is read at bind time, so rows show a new canEdit value
 * only once they are rebound.
 */
package app.score

import android.view.View
import com.blankj.utilcode.util.ColorUtils.getColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.ItemScoreBBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.widget.CommonRecycleView
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

class ScoreBItemConverter(private val activity: ScoreBActivity) :
    CommonRecycleViewAdapter.Converter<Any> {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ScoreBean.Data
        val binding = holder.getBinding(ItemScoreBBinding::bind)
        binding.llScoreRoot.visible()
        if (data.isHeader == 1) {
            binding.ryScoreChild.gone()
            binding.viewLine.gone()
            binding.llOperation.gone()
            binding.tvTotalScore.gone()
        } else {
            binding.viewLine.visible()
            binding.llOperation.visible()
            // Rows with child entries show the nested list in place of the total; a null or empty
            // child list falls back to the total text.
            if (!data.scoreChildVoList.isNullOrEmpty()) {
                binding.ryScoreChild.visible()
                binding.tvTotalScore.gone()
                val rv = holder.getView<CommonRecycleView<Any>>(R.id.ry_score_child)
                rv.setEnableRefresh(false)
                rv.setEnableRefresh(false)
                // The nested list gets its row layout and converter on every bind, then receives
                // this row's children.
                rv.setLayoutHolder(R.layout.item_score_b_child, ScoreBChildItemConverter())
                rv.setList(data.scoreChildVoList)
            } else {
                binding.tvTotalScore.visible()
                binding.ryScoreChild.gone()
            }
        }
        // Set for header rows too, where the view stays hidden; isDouble == 1 keeps decimals,
        // otherwise toInt() truncates, e.g. 8.0 shows as 8.
        binding.tvTotalScore.text(
            (if (data.isDouble == 1) data.totalScore.toString() else data.totalScore.toInt()
                .toString()) + "分"
        )
        binding.tvTitle.text(data.serialNumber, "")
            .append(data.scoreTemplateContent)
        // The attachment icon shows only when the row has at least one evidence entry.
        if (data.evidenceVoList.isNullOrEmpty()) {
            binding.ivAppendix.gone()
        } else {
            binding.ivAppendix.visible()
        }
        if (activity.canEdit) {
            binding.ivEditRemark.visible()
        } else {
            // When not editable, the remark icon keeps its space as INVISIBLE and becomes visible
            // only if a remark exists.
            binding.ivEditRemark.visibility =
                if (data.remarks.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
        if (data.selfScore != null) {
            val score = data.selfScore!!.toDouble()
            // The prefix is the bottom menu's current self-score label, set by the observer and
            // the self-score times listener, so the row reflects the selected round's label.
            binding.selfScore
                .setText(
                    (activity.binding.scoreBottomMenu.tvSelfScore.text.toString() + "：" +
                            (if (data.isDouble == 1) score.toString() else score.toInt()
                                .toString()))
                )
        } else {
            binding.selfScore.setText("")
        }
        // The editable score shows scoreColumn with the same decimal or truncated rule as the
        // total.
        binding.modifyScore.setText(if (data.isDouble == 1) data.scoreColumn.toString() else data.scoreColumn.toInt()
            .toString())
        // Plus and minus are disabled and take the color_black_25 resource when not editable; the
        // score text uses color_black_85 when editable.
        binding.minusButton.isEnabled = activity.canEdit
        binding.addButton.isEnabled = activity.canEdit
        binding.minusButton.setTextColor(if (activity.canEdit) getColor(R.color.color_black_65) else getColor(
            R.color.color_black_25
        ))
        binding.addButton.setTextColor(if (activity.canEdit) getColor(R.color.color_black_65) else getColor(
            R.color.color_black_25
        ))
        binding.modifyScore.setTextColor(if (activity.canEdit) getColor(R.color.color_black_85) else getColor(
            R.color.color_black_25
        ))
    }
}
