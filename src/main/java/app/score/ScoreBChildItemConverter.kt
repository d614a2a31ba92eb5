/*
 * Binds one nested child score row: it casts the item to a child score bean, shows its total score
 * with a fixed suffix, and shows its template content as the title.
 */
package app.score

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.ItemScoreBChildBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.ext.getBinding

class ScoreBChildItemConverter : CommonRecycleViewAdapter.Converter<Any> {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ScoreBean.ScoreChildBean
        val binding = holder.getBinding(ItemScoreBChildBinding::bind)
        // With isDouble == 1 the decimal form is kept; otherwise toInt() truncates toward zero, so
        // 7.0 and 7.5 both show as 7.
        if (data.isDouble == 1) {
            binding.tvChildScoreNum.text(data.totalScore.toString() + "分")
        } else {
            binding.tvChildScoreNum.text(data.totalScore.toInt().toString() + "分")
        }
        binding.tvChildTitle.text(data.scoreTemplateContent)
    }
}
