/*
 * Shows a bottom sheet listing people by nickname. When one is tapped, it reports that row's
 * taskId and id to the listener and closes. setData must be called before the popup is created,
 * since onCreate binds mList once with refresh turned off.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogHandOverBinding
import com.bravivio.qualitycheck.model.bean.HandOverBean
import com.blankj.utilcode.util.ScreenUtils

class HandOverDialog(context: Context) : BottomPopupView(context) {

    private var mListener: HandOverDialogListener? = null
    private val mList = ArrayList<HandOverBean.HandOverDialogBean>()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hand_over
    }

    interface HandOverDialogListener {
        fun select(taskId: Int, id: Int)
    }

    /**
     * Caps the sheet at 60% of the screen height, for example 1200 px on a 2000 px screen, so long
     * lists scroll inside it.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogHandOverBinding.bind(popupImplView)
        binding.handOverRecycler.setLayoutHolder(R.layout.item_dialog_hand_over, object :
            CommonRecycleViewAdapter.Converter<HandOverBean.HandOverDialogBean> {
            override fun convert(holder: BaseViewHolder, item: HandOverBean.HandOverDialogBean) {
                holder.setText(R.id.tv_name, item.nickname)
            }
        })
        binding.handOverRecycler.disableRefresh()
        binding.handOverRecycler.setList(mList)
        binding.handOverRecycler.setOnItemClickListener { _, _, position ->
            mListener?.select(mList[position].taskId, mList[position].id)
            dismiss()
        }
    }

    fun setData(list: ArrayList<HandOverBean.HandOverDialogBean>): HandOverDialog {
        // Copies the given items, so later changes to the caller's list do not reach the dialog;
        // repeated calls replace rather than append.
        mList.clear()
        mList.addAll(list)
        return this
    }

    fun setListener(listener: HandOverDialogListener): HandOverDialog {
        this.mListener = listener
        return this
    }

}
