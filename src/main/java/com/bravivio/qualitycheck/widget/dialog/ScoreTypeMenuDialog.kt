/*
 * Shows a bottom popup listing strings supplied through setData, each bound into tv_title of a
 * row. Tapping a row passes that row's string to the optional listener and then closes the popup.
 * The list is handed to the view once, in onCreate, so setData and setListener must come before
 * the popup is created.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogScoreTypeMenuBinding

class ScoreTypeMenuDialog(context: Context) : BottomPopupView(context) {

    interface ScoreTypeMenuDialogListener{
        fun scoreType(type: String)
    }

    private var mListener: ScoreTypeMenuDialogListener? = null

    /**
     * Private copy of the menu entries. Its indexes match the adapter positions used in the click
     * handler.
     */
    private val mList = ArrayList<String>()

    fun setData(list: ArrayList<String>): ScoreTypeMenuDialog {
        mList.clear()
        mList.addAll(list)
        return this
    }

    fun setListener(listener: ScoreTypeMenuDialogListener): ScoreTypeMenuDialog {
        this.mListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_type_menu
    }

    override fun onCreate() {
        super.onCreate()
        // 根据xml初始化界面
        val binding = DialogScoreTypeMenuBinding.bind(popupImplView)
        // 列表设置
        binding.selectScoreTypeList.setLayoutHolder(R.layout.item_dialog_select_score_type,
            object : CommonRecycleViewAdapter.Converter<String> {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_title, item)
                }
            }
        )
        binding.selectScoreTypeList.disableRefresh()
        binding.selectScoreTypeList.setList(mList)
        // The popup is dismissed even when no listener is set, so a tap always closes the menu.
        binding.selectScoreTypeList.setOnItemClickListener { _, _, position: Int ->
            if (mListener != null) {
                // The position indexes mList directly, which relies on the list view showing
                // exactly the entries passed to setList.
                mListener!!.scoreType(mList[position])
            }
            dismiss()
        }
    }

}
