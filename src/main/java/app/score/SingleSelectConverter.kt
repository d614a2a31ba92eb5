/*
 * Binds one ScoreOptionVO into a single-select row's radio button. It is the item converter for
 * the nested single-select list that QualityScoreConverter sets up for optionType 2.
 */
package app.score

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ext.getBinding

/**
单选
 */
class SingleSelectConverter : CommonRecycleViewAdapter.Converter<Any?> {
    override fun convert(holder: BaseViewHolder, data: Any?) {
        val itemData = data as QualityScoreBean.ScoreOptionVO
        val itemBinding = holder.getBinding(QualitySingleSelectBindFunction.instance)
        // isDouble 1 shows optionVal as it is; any other value shows it through toInt().
        if (itemData.isDouble == 1) {
            itemBinding.radioButton.text = itemData.optionText + "(" + itemData.optionVal + ")"
        } else {
            itemBinding.radioButton.text = itemData.optionText + "(" + itemData.optionVal.toInt() + ")"
        }
        // A null score always leaves the button unchecked, whatever select holds, so a recycled
        // row never keeps an earlier choice.
        if (itemData.score != null) {
            itemBinding.radioButton.isChecked = itemData.select
        } else {
            itemBinding.radioButton.isChecked = false
        }

    }

}
