/*
 * Binds one QualityScoreBean.Data row of the quality score list for QualityScoreActivity. Each
 * call picks the row's shape from its flags: either a category header or a score row. A score row
 * shows one of three input areas, chosen by optionType. Single- and multi-select rows get a nested
 * list fed with scoreOptionVOList and a QualityScoreClickListener that holds the row data, the
 * activity and the binding, so option clicks reach the activity. Every flag branch sets both the
 * visible and the gone states because holders are recycled.
 */
package app.score

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import com.bravivio.qualitycheck.ext.getBinding

class QualityScoreConverter(private val activity: QualityScoreActivity) : CommonRecycleViewAdapter.Converter<Any?> {
    override fun convert(holder: BaseViewHolder, data: Any?) {
        val itemData = data as QualityScoreBean.Data
        val itemBinding = holder.getBinding(QualityScoreBindFunction.instance)
        // Only the item at adapter position 0 shows the top title, taken from its catalog1; all
        // other rows hide it.
        if (holder.absoluteAdapterPosition == 0) {
            itemBinding.scoreCategoryTitle.visible()
            itemBinding.scoreCategoryTitle.text = itemData.catalog1
        } else {
            itemBinding.scoreCategoryTitle.gone()
        }

        // isCatalog 0 is a scorable row; any other value turns the row into a second-level heading
        // that shows content.
        if (itemData.isCatalog == 0) {
            itemBinding.secondCategory.gone()
            itemBinding.scoreRoot.visible()
        } else {
            itemBinding.secondCategory.visible()
            itemBinding.scoreRoot.gone()
            itemBinding.secondCategoryTitle.text = itemData.content
        }
        itemBinding.title.text = itemData.content
        if (itemData.showNotSuit == 0) {
            itemBinding.suit.gone()
        } else {
            itemBinding.suit.visible()
        }
        // The suit box is checked only when suit converts to 0; a null suit clears it.
        if (itemData.suit != null) {
            itemBinding.suit.isChecked = itemData.suit?.toInt() == 0
            LogUtils.d("myLog rbSuit: ${itemData.suit} ${itemData.suit?.toInt() == 1}")
        } else {
            itemBinding.suit.isChecked = false
        }
        // Any optionType other than 1, 2 or 3 leaves the three input areas as the recycled view
        // had them.
        when (itemData.optionType) {
            1 -> {
                itemBinding.singleSelect.gone()
                itemBinding.multiSelect.gone()
                itemBinding.calculateScore.visible()
                if (itemData.scoreOptionVOList != null) {
                    // Uses the first option's score, so a non-null list must hold at least one
                    // entry; isDouble 1 keeps the decimal, and otherwise toInt() drops it.
                    val itemDataBean = itemData.scoreOptionVOList!![0]
                    itemBinding.modifyScore.text(if (itemDataBean.isDouble == 1) {itemDataBean.score} else {itemDataBean.score?.toInt()}, "")
                }
            }
            2 -> {
                itemBinding.singleSelect.visible()
                itemBinding.multiSelect.gone()
                itemBinding.calculateScore.gone()
                itemBinding.singleSelect.setLayoutHolder(
                    R.layout.item_quality_single_select_layout,
                    SingleSelectConverter()
                )
                itemBinding.singleSelect.disableRefresh()
                itemBinding.singleSelect.setList(itemData.scoreOptionVOList)
                // Single-select passes 0 and listens to rb_single_select children; the
                // multi-select branch below passes 1 and listens to cb_multi_select.
                itemBinding.singleSelect.setOnItemChildClickListener(
                    QualityScoreClickListener(
                        itemData,
                        activity,
                        itemBinding,
                        0
                    ), R.id.rb_single_select
                )
            }
            3 -> {
                itemBinding.singleSelect.gone()
                itemBinding.multiSelect.visible()
                itemBinding.calculateScore.gone()
                itemBinding.multiSelect.setLayoutHolder(
                    R.layout.item_quality_multi_select_layout,
                    MultiSelectConverter()
                )
                itemBinding.multiSelect.disableRefresh()
                itemBinding.multiSelect.setList(itemData.scoreOptionVOList)
                itemBinding.multiSelect.setOnItemChildClickListener(
                    QualityScoreClickListener(
                        itemData,
                        activity,
                        itemBinding,
                        1
                    ), R.id.cb_multi_select
                )
            }
        }

    }

}
