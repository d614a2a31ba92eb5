/*
 * Shows a bottom popup of self-score rounds, capped at 60% of the screen height. Each Int from
 * setData becomes a row reading "第N次评分". The index passed with the data marks which choice is
 * highlighted: a list position greys that row, and -1 greys the separate slSelfScore entry
 * instead. Tapping a row reports (round, position) to the listener, while tapping slSelfScore
 * reports (0, -1). Both then dismiss the popup.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogSelfScoreTimesBinding
import com.bravivio.qualitycheck.databinding.ItemSelfScoreTimesBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ColorUtils.getColor

class SelfScoreTimesDialog(context: Context) : BottomPopupView(context) {

    interface SelfScoreTimesDialogListener{
        fun onItemClick(times: Int, index: Int)
    }

    private var mListener: SelfScoreTimesDialogListener? = null

    /**
     * Highlighted choice. A list position selects that row, and -1 selects slSelfScore, since no
     * adapter position is -1.
     */
    private var mSelectSelfScoreIndex: Int = 0
    private val mList = ArrayList<Int>()

    fun setData(list: ArrayList<Int>, mSelectSelfScoreIndex: Int): SelfScoreTimesDialog {
        mList.clear()
        mList.addAll(list)
        this.mSelectSelfScoreIndex = mSelectSelfScoreIndex
        return this
    }

    fun setListener(listener: SelfScoreTimesDialogListener): SelfScoreTimesDialog {
        this.mListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_self_score_times
    }

    override fun getMaxHeight(): Int {
        // Example: a 2000 px tall screen gives 1200 px. Longer lists scroll inside that height.
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // 根据xml初始化界面
        val binding = DialogSelfScoreTimesBinding.bind(popupImplView)

        binding.selfScoreTimesList.setEnableRefresh(false)
        binding.selfScoreTimesList.setEnableLoadMore(false)
        binding.selfScoreTimesList.setLayoutHolder(R.layout.item_self_score_times, object : CommonRecycleViewAdapter.Converter<Int> {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val itemBinding = holder.getBinding(ItemSelfScoreTimesBinding::bind)
                // The stored Int is shown as the round number, so an item of 3 reads "第3次评分".
                itemBinding.titleText.setText("第" + "${item}" + "次评分")
                itemBinding.titleText.setTextColor(getColor(R.color.color_black_85))

                // Both branches set a background, so a recycled holder never keeps the highlight
                // from another row. For example, with index 2 only the third row is F5F7FA.
                if (holder.adapterPosition == mSelectSelfScoreIndex) {
                    itemBinding.layoutContainer.setBackgroundColor(getColor(R.color.color_F5F7FA))
                } else {
                    itemBinding.layoutContainer.setBackgroundColor(getColor(R.color.white))
                }
            }
        })
        binding.selfScoreTimesList.setItemDecoration(0, 0, getColor(R.color.color_F2F2F2), 0.5f)
        binding.selfScoreTimesList.setList(mList)
        binding.selfScoreTimesList.setOnItemClickListener { _, _, position: Int ->
            try {
                if (mListener != null) {
                    mListener!!.onItemClick(mList[position], position)
                }
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The -1 case is shown on the separate entry, so the list rows and slSelfScore are never
        // both highlighted.
        if (mSelectSelfScoreIndex == -1) {
            binding.slSelfScore.setBackgroundColor(getColor(R.color.color_F5F7FA))
        } else {
            binding.slSelfScore.setBackgroundColor(getColor(R.color.white))
        }
        binding.slSelfScore.clickWithDelay {
            if (mListener != null) {
                // 0 and -1 do not name a list row. They tell the listener that the separate
                // self-score entry was chosen.
                mListener!!.onItemClick(0, -1)
            }
            dismiss()
        }
    }

}
