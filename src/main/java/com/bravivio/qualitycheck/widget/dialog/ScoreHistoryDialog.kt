/*
 * Shows a bottom popup of year entries for picking a score history year, at most 60% of the screen
 * tall. setData supplies the entries and a selected position, and setListener supplies the
 * callback; onCreate reads both when it binds the list. A row gets a light background if it sits
 * at the selected position. When no position is selected (-1), the row whose date equals the
 * literal "回到今年" is highlighted instead. All other rows are white, and a tap reports the tapped
 * bean and its position to the listener and then closes the popup.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogScoreHistoryBinding
import com.bravivio.qualitycheck.databinding.ItemScoreHistoryBinding
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils

class ScoreHistoryDialog(context: Context) : BottomPopupView(context) {
    private val mList: ArrayList<ScoreHistoryYearBean> = ArrayList()
    private var mListener: ScoreHistoryDialogListener? = null
    /**
     * -1 means no selection. onCreate reads this value both for row highlighting and, when it is
     * 0, for the background of the whole content area.
     */
    private var mSelectScoreHistoryIndex: Int = -1
    public override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_history
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = DialogScoreHistoryBinding.bind(popupImplView)
        binding.apply {
            scoreHistoryList.setEnableRefresh(false)
            scoreHistoryList.setEnableLoadMore(false)
            scoreHistoryList.setLayoutHolder(
                R.layout.item_score_history,
                object : CommonRecycleViewAdapter.Converter<ScoreHistoryYearBean> {
                    override fun convert(holder: BaseViewHolder, item: ScoreHistoryYearBean) {
                        val itemBinding = holder.getBinding(ItemScoreHistoryBinding::bind)
                        itemBinding.titleText.setText(item.date)
                        // 未指定选中项时，高亮“回到今年”
                        if (mSelectScoreHistoryIndex == -1) {
                            if (item.date == "回到今年") {
                                itemBinding.layoutContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_F5F7FA))
                            } else {
                                itemBinding.layoutContainer.setBackgroundColor(ColorUtils.getColor(R.color.white))
                            }
                        } else {
                            // Compares the holder's adapter position with the stored index, so
                            // index 2 highlights the third row. The index must therefore follow
                            // the order of the list passed to setData.
                            if (holder.adapterPosition == mSelectScoreHistoryIndex) {
                                itemBinding.layoutContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_F5F7FA))
                            } else {
                                itemBinding.layoutContainer.setBackgroundColor(ColorUtils.getColor(R.color.white))
                            }
                        }
                    }
                })
            scoreHistoryList.setItemDecoration(0, 0, ColorUtils.getColor(R.color.color_F2F2F2), 0.5F)
            scoreHistoryList.setList(mList)
            // Takes the bean from the adapter's data and casts it, instead of reading mList. The
            // stored selection is not changed here because the popup closes right after the
            // callback.
            scoreHistoryList.setOnItemClickListener { adapter, _, i ->
                mListener?.onYearClick(adapter.data[i] as ScoreHistoryYearBean, i)
                dismiss()
            }
            // Index 0 tints the whole content area as well, not only the first row.
            if (mSelectScoreHistoryIndex == 0) {
                contentLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_F5F7FA))
            } else {
                contentLayout.setBackgroundColor(ColorUtils.getColor(R.color.white))
            }

        }
    }

    /**
     * Replaces the entries and the selected position and returns this, so it can be chained with
     * setListener before the popup is shown.
     */
    fun setData(list: ArrayList<ScoreHistoryYearBean>, selectScoreHistoryIndex: Int): ScoreHistoryDialog {
        mList.clear()
        mList.addAll(list)
        mSelectScoreHistoryIndex = selectScoreHistoryIndex
        return this
    }

    fun setListener(listener: ScoreHistoryDialogListener): ScoreHistoryDialog {
        mListener = listener
        return this
    }

    interface ScoreHistoryDialogListener {
        fun onYearClick(bean: ScoreHistoryYearBean, index: Int)
    }
}
