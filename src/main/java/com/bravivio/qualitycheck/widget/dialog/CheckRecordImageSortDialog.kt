/*
 * Shows a bottom sheet listing image categories as a two-column grid of radio buttons and reports
 * the chosen category code to a listener. Callers fill the list with setData and attach a listener
 * with setListener before the popup is created, because onCreate hands mList to the recycler once.
 * Tapping a row stores its dictCode and marks only that row selected. Saving requires a pick, then
 * calls save and closes.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogCheckRecordImageSortBinding
import com.bravivio.qualitycheck.databinding.ItemSortChildBinding
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import com.bravivio.qualitycheck.ext.clickWithDelay

/**
 * des: 抽检记录 点击图片 详情 选择图片分类 弹窗
 */
class CheckRecordImageSortDialog(context: Context) : BottomPopupView(context) {
    /**
     * Backing list shared with the recycler; setData replaces its contents and the click handler
     * rewrites each item's select flag in place.
     */
    private val mList =
        arrayListOf<SelectSortItemBean>()
    /**
     * Chosen dictCode, with -1 meaning no pick yet; entries passed in already selected do not set
     * it, so a tap is still needed before saving.
     */
    private var checkImageType = -1

    interface CheckRecordImageSortDialogListener {
        fun save(dictValue: Int)
    }

    private var mListener: CheckRecordImageSortDialogListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_check_record_image_sort
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCheckRecordImageSortBinding.bind(popupImplView)

        binding.sortRecycler.setEnableRefresh(false)
        binding.sortRecycler.setEnableLoadMore(false)
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW) //设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP);  //设置是否换行
        manager.setJustifyContent(JustifyContent.FLEX_START)
        binding.sortRecycler.setLayoutHolder(R.layout.item_sort_child, object :
            CommonRecycleViewAdapter.Converter<SelectSortItemBean> {
            override fun convert(holder: BaseViewHolder, item: SelectSortItemBean) {
                val itemBinding = ItemSortChildBinding.bind(holder.itemView)
                itemBinding.selectRadioButton.text = item.dictName
                itemBinding.selectRadioButton.isChecked = item.select
            }

        }, GridLayoutManager(context, 2))

        binding.sortRecycler.setList(mList)
        // For a three-row list, tapping position 1 sets the flags to false, true, false, then
        // setList is called again so the radio buttons redraw.
        binding.sortRecycler.setOnItemClickListener { adapter, view, position ->
            checkImageType = mList[position].dictCode
            mList.forEachIndexed { index, item ->
                mList[index].select = index == position

            }
            binding.sortRecycler.setList(mList)

        }
        binding.cancelButton.setOnClickListener { dismiss() }

        binding.saveButton.clickWithDelay {
            // Blocks saving until a row has been tapped; the popup stays open after the toast.
            if (checkImageType == -1) {
                ToastUtils.showShort("请选择一个分类")
                return@clickWithDelay
            }
            mListener?.save(checkImageType)

            dismiss()
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    fun setListener(listener: CheckRecordImageSortDialogListener): CheckRecordImageSortDialog {
        this.mListener = listener
        return this
    }

    fun setData(list: List<SelectSortItemBean>): CheckRecordImageSortDialog {
        mList.clear()
        mList.addAll(list)
        return this
    }

}
