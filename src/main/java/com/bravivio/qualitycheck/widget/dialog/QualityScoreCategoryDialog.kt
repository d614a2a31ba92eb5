/*
 * Shows a bottom sheet of score categories. Tapping a row reports that row's typeName to the
 * listener, marks only that item as selected, redraws the list and closes the sheet. Call setData
 * before the popup is created, since onCreate hands mList to the recycler a single time. Rows are
 * numbered from 1, and the selected item is drawn in the accent color.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogScoreCategoryBinding
import com.bravivio.qualitycheck.databinding.ItemScoreCategoryBinding
import com.bravivio.qualitycheck.model.bean.QualityScoreCategoryBean
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ColorUtils.getColor

class QualityScoreCategoryDialog(context: Context) : BottomPopupView(context) {

    /**
     * The callback receives the typeName of the tapped item.
     */
    interface Listener {
        fun onItemClickListener(typeName: String)
    }

    private val mList = arrayListOf<QualityScoreCategoryBean>()
    private var mListener: Listener? = null

    /**
     * Caps the sheet at 60% of screen height, so a 2000 px screen allows at most 1200 px.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogScoreCategoryBinding.bind(popupImplView)
        binding.scoreRecycler.setLayoutHolder(R.layout.item_score_category, object : CommonRecycleViewAdapter.Converter<QualityScoreCategoryBean> {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: QualityScoreCategoryBean) {
                val bind = holder.getBinding(ItemScoreCategoryBinding::bind)
                // Each row is forced to full width and 53 dp high, whatever size the item layout
                // declares.
                holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams.height = SizeUtils.dp2px(53f)
                bind.title.setTextColor(getColor(R.color.black))
                // The adapter position is zero-based, so the first row reads "1、" followed by its
                // typeName.
                bind.title.text = "${holder.absoluteAdapterPosition + 1}、${item.typeName}"
                if (item.select) {
                    bind.title.setTextColor(getColor(R.color.colorAccent))
                } else {
                    bind.title.setTextColor(getColor(R.color.color_black_65))
                }
            }
        })
        binding.scoreRecycler.setItemDecoration(0, 0, getColor(R.color.color_F2F2F2), 1f)
        binding.scoreRecycler.setEnableRefresh(false)
        binding.scoreRecycler.setEnableLoadMore(false)
        binding.scoreRecycler.setList(mList)
        // The listener runs before the flags change, so it gets the tapped item's name while mList
        // still holds the old selection.
        binding.scoreRecycler.setOnItemClickListener { _, _, position ->
            mListener?.onItemClickListener(mList[position].typeName)
            // Setting every other flag to false keeps at most one item selected. That state stays
            // in mList for later showings until setData replaces the list.
            mList.forEachIndexed { index, data ->
                if (index == position) {
                    data.select = true
                } else {
                    data.select = false
                }
            }
            binding.scoreRecycler.notifyDataSetChanged()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_category
    }

    /**
     * Copies the item references into mList. The beans are shared, so selection flags changed on
     * tap also show in the caller's objects.
     */
    fun setData(list: List<QualityScoreCategoryBean>) = apply {
        mList.clear()
        mList.addAll(list)
    }

    /**
     * Only one listener is kept, and a later call replaces it. With no listener, a tap still
     * selects the row and dismisses the sheet.
     */
    fun setScoreCategoryListener(listener: Listener) {
        this.mListener = listener
    }
}
