/*
 * Shows a bottom popup of score categories, at most 60% of the screen tall. Title entries collapse
 * to zero size, and the other entries show their index and name, tinted by their select flag.
 * Callers supply the data through setData and the callback through setScoreCategoryListener, and
 * onCreate then binds the list and handles taps. A tap on a non-title entry reports its template
 * type, isScoreB flag and name to the listener. It then moves the select flag to that entry,
 * refreshes the list and closes the popup.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ColorUtils
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogScoreCategoryBinding
import com.bravivio.qualitycheck.databinding.ItemScoreCategoryBinding
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils

class ScoreCategoryDialog(context: Context) : BottomPopupView(context) {
    /**
     * Holds the same bean objects given to setData, copied by reference, so the select flags
     * changed on a tap also change the caller's beans.
     */
    private val mList: ArrayList<ScoreCategoryBean> = ArrayList()
    private var mListener: Listener? = null
    /**
     * Caps the popup height at 60% of the screen. For example, a 2000 px screen gives 1200 px, and
     * toInt truncates any fraction.
     */
    public override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    // 代表：返回弹窗的布局ID
    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_category
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = DialogScoreCategoryBinding.bind(popupImplView)
        binding.apply {
            scoreRecycler.setLayoutHolder(R.layout.item_score_category, object :
                CommonRecycleViewAdapter.Converter<ScoreCategoryBean> {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: BaseViewHolder, item: ScoreCategoryBean) {

                    val itemBinding = holder.getBinding(ItemScoreCategoryBinding::bind)
                    val layoutParams = holder.itemView.layoutParams
                    // 标题项不显示
                    if (item.isTitle) {
                        // A zero-size layout hides title entries but keeps them at their adapter
                        // positions, so a clicked position i still lines up with mList[i].
                        layoutParams.width = 0
                        layoutParams.height = 0
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = SizeUtils.dp2px(53F)

                        // The text is set black first, and the select branch below then always
                        // replaces that color.
                        itemBinding.title.setTextColor(ColorUtils.getColor(R.color.black))
                        itemBinding.title.text = "${item.index}、${item.typeName}"
                        // 选中
                        if (item.select) {
                            itemBinding.title.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                        } else {
                            itemBinding.title.setTextColor(ColorUtils.getColor(R.color.color_black_65))
                        }
                    }

                }
            })
            scoreRecycler.setItemDecoration(0, 0, ColorUtils.getColor(R.color.color_F2F2F2), 1F)
            scoreRecycler.setEnableRefresh(false)
            scoreRecycler.setEnableLoadMore(false)
            scoreRecycler.setList(mList)
            // Position i indexes mList directly, which relies on the recycler showing mList in the
            // same order. Taps on title entries do nothing.
            scoreRecycler.setOnItemClickListener { _, _, i ->
                if (!mList[i].isTitle) {
                    mListener?.onItemClickListener(mList[i].scoreTemplateType, mList[i].isScoreB, mList[i].typeName)
                    // Only non-title entries are touched. For [title, A, B], a tap on position 2
                    // sets A.select to false and B.select to true, and leaves the title alone.
                    mList.forEachIndexed { index, _ ->
                        if (!mList[index].isTitle) {
                            mList[index].select = index == i
                        }
                    }
                    scoreRecycler.notifyDataSetChanged()
                    dismiss()
                }
            }
        }
    }

    fun setScoreCategoryListener(listener: Listener) {
        this.mListener = listener
    }

    fun setData(list: List<ScoreCategoryBean>): ScoreCategoryDialog {
        mList.clear()
        mList.addAll(list)
        return this
    }

    interface Listener {
        fun onItemClickListener(scoreTemplateType: Int, isScoreB: Boolean, typeName: String)
    }

}
