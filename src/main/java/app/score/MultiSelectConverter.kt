/*
 * Binds one ScoreOptionVO into a multi-select row's checkbox. It is the item converter for the
 * nested multi-select list that QualityScoreConverter sets up for optionType 3.
 */
package app.score

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ext.getBinding

/**
多选
 */
class MultiSelectConverter : CommonRecycleViewAdapter.Converter<Any?> {
    override fun convert(holder: BaseViewHolder, data: Any?) {
        val itemData = data as QualityScoreBean.ScoreOptionVO
        val itemBinding = holder.getBinding(MultiSelectBinder)
        // isDouble 1 shows optionVal as it is; any other value shows it through toInt().
        if (itemData.isDouble == 1) {
            itemBinding.checkBox.text = itemData.optionText + "(" + itemData.optionVal + ")"
        } else {
            itemBinding.checkBox.text = itemData.optionText + "(" + itemData.optionVal.toInt() + ")"
        }
        // A null score always clears the box, so a recycled row never keeps an earlier tick.
        if (itemData.score != null) {
            itemBinding.checkBox.isChecked = itemData.select
        } else {
            itemBinding.checkBox.isChecked = false
        }
    }
}
