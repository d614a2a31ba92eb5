/*
 * Shows the images of one check-record flow, either for one category or for the uncategorized
 * images, in a three-column grid, and lets the user select images and add them to a category,
 * remove them from it, or delete them. initData reads the flow, company and category from the
 * intent extras, and onResume reloads the list with them each time the screen returns. The editing
 * flag and the per-item select flags drive both the toolbar buttons and how each cell is drawn.
 * Each button opens a dialog or calls the view model, and the five view-model states are handed to
 * SortManagerObserver under codes 0 to 4.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.ActivityCheckRecordImageSortManagerBinding
import com.bravivio.qualitycheck.databinding.ItemCheckRecordSortManagerBinding
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.utils.glide.GlideUtil
import com.bravivio.qualitycheck.view_model.CheckRecordDetailViewModel
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.ext.DebounceClickListener
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.visible
import com.blankj.utilcode.util.ColorUtils
import app.checkrecord.listener.SortActionConfirmListener
import app.checkrecord.listener.SortManagerListListener
import app.checkrecord.listener.SortManagerObserver
import com.bravivio.qualitycheck.ext.getBinding

class CheckRecordImageSortManagerActivity :
    BaseActivity<CheckRecordDetailViewModel, ActivityCheckRecordImageSortManagerBinding>() {
    /**
     * When true the grid shows checkboxes and a white mask and the batch buttons are visible; the
     * converter reads it on every bind.
     */
    var editing: Boolean = false
    var flowId: Int = DEFAULT_VALUE
    val operationType: Int = 1
    /**
     * Page sent with each list request; onResume always reloads with its current value.
     */
    var pageIndex: Int = 1

    /**
     * 已选中的条目
     */
    var selectedIds = ArrayList<Int>()
    /**
     * Null means no category was passed, so this screen lists uncategorized images; that also
     * hides the remove-from-category button.
     */
    var typeId: Int? = null
    var hotelCompanyId: String = ""

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Confirm dialog shared by the remove and delete buttons; the type travels into
         * SortActionConfirmListener so one listener class serves both actions.
         */
        @JvmStatic
        fun showOperationDialog(
            activity: CheckRecordImageSortManagerActivity,
            type: Int, //1:从分类中移除 0:删除图片
            tip: String, remove: String, cancel: String, leftColor: Int, rightColor: Int
        ) {
            CommonOperationDialog(activity).setContent(tip).setOperationTip(remove, cancel)
                .setCommonOperationDialogListener(SortActionConfirmListener(type, activity)).apply {
                    // A fresh PopupInfo is set on the dialog before show is called.
                    popupInfo = PopupInfo()
                }.show()
        }
    }

    override fun initData() {
        var title: String = ""
        // A missing intent or extras leaves flowId at 0, hotelCompanyId empty and typeId null.
        this.intent?.let {
            it.extras?.let { bundle ->
                hotelCompanyId = bundle.getString("bundle_hotel_company_id", "")
                flowId = bundle.getInt("bundle_flow_id")
                // -1 marks an absent category, because getInt cannot return null; any other value,
                // 0 included, becomes typeId.
                val type = bundle.getInt("bundle_type_id", -1)
                LogUtils.d("myLog typeId: $type")
                if (type != -1) typeId = type
                LogUtils.d("myLog checkImageType: $typeId")
                title = bundle.getString("bundle_title", "")
            }
        }
        // With no category the passed title is ignored and a fixed title for uncategorized images
        // is used instead.
        if (typeId == null) {
            setToolbarTitle("未分类图片")
        } else setToolbarTitle(title)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.run {
            // Refresh, load-more and item clicks (in setupAdapter) each get their own
            // SortManagerListListener, told apart by the codes 0, 1 and 2.
            sortManagerList.refresh.setOnRefreshListener(SortManagerListListener(this@CheckRecordImageSortManagerActivity,0))
            sortManagerList.refresh.setOnLoadMoreListener(SortManagerListListener(this@CheckRecordImageSortManagerActivity, 1))
            stMenuOption.setOnClickListener(DebounceClickListener(0L) {
                // Leaving edit mode only hides the controls; selectedIds and the item flags are
                // kept until the next entry clears them.
                if (editing) {
                    stMenuOption.text = "管理"
                    tvSelectAll.gone()
                    ivUnSelectAll.gone()
                    ivSortAdd.gone()
                    ivSortRemove.gone()
                    ivDelete.gone()
                } else {
                    // Entering edit mode starts from an empty selection, so items stay unticked
                    // even if they were ticked earlier.
                    selectedIds.clear()
                    (sortManagerList.adapter.data as ArrayList<CheckRecordDetailBean.Data>).forEach { it.select = false }
                    tvSelectAll.text = ""
                    stMenuOption.text = "关闭"
                    tvSelectAll.visible()
                    ivSortAdd.visible()
                    // Remove is only offered inside a category; the unselect-all button stays
                    // hidden until select-all has picked something.
                    if (typeId!=null) ivSortRemove.visible()
                    ivDelete.visible()
                }
                // The flag flips only after the buttons are set, and the full rebind that follows
                // redraws every cell for the new mode.
                editing = !editing
                sortManagerList.notifyDataSetChanged()
            })
            ivSortAdd.clickWithDelay {
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择图片!")
                } else {
                    // The category choice is requested first; its result arrives through the
                    // observer with code 3.
                    viewModel.requestSortTypeList()
                }
            }
            ivSortRemove.clickWithDelay {
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择图片!")
                    return@clickWithDelay
                }
                // Passes operationType (1), which the dialog listener treats as
                // remove-from-category.
                showOperationDialog(
                    this@CheckRecordImageSortManagerActivity,
                    operationType,
                    "确认从该分类中移除？移除后可在未分类中查看",
                    "确认",
                    "取消",
                    0,
                    16
                )
            }
            ivDelete.clickWithDelay {
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择要删除的图片")
                    return@clickWithDelay
                }
                // Passes DEFAULT_VALUE (0), which the dialog listener treats as delete.
                showOperationDialog(
                    this@CheckRecordImageSortManagerActivity,
                    DEFAULT_VALUE,
                    "图片删除后不可恢复，确认删除吗？",
                    "确认",
                    "取消",
                    0,
                    16
                )
            }
            tvSelectAll.clickWithDelay {
                // Rebuilds the selection from scratch, so ids are not duplicated when select-all
                // is tapped twice; for 5 loaded items the label becomes "(5)".
                selectedIds.clear()
                val dataList =
                    sortManagerList.adapter.data as ArrayList<CheckRecordDetailBean.Data>
                dataList.forEach {
                    it.select = true
                    selectedIds.add(it.id)
                }
                sortManagerList.setList(dataList)
                // On an empty list nothing is selected, so neither the count nor the unselect-all
                // button appears.
                if (selectedIds.size != 0) {
                    ivUnSelectAll.visible()
                    tvSelectAll.text = "(${selectedIds.size})"
                }
            }

            ivUnSelectAll.clickWithDelay {
                // Clears both the id list and each item's flag so the two stay in step, then
                // rebinds to untick every checkbox.
                selectedIds.clear()
                val dataList =
                    sortManagerList.adapter.data as ArrayList<CheckRecordDetailBean.Data>
                dataList.forEach {
                    it.select = false
                }
                tvSelectAll.text = ""
                sortManagerList.setList(dataList)
                ivUnSelectAll.gone()
            }
        }
    }

    override fun setupAdapter(savedInstanceState: Bundle?) {
        super.setupAdapter(savedInstanceState)
        binding.run {
            sortManagerList.setLayoutHolder(
                R.layout.item_check_record_sort_manager,
                object : CommonRecycleViewAdapter.Converter<Any> {
                    // Runs on each bind; the checkbox reflects the item's select flag, and its
                    // visibility and the mask colour depend on the editing flag at bind time.
                    override fun convert(holder: BaseViewHolder, item: Any) {
                        val dataModel = item as CheckRecordDetailBean.Data
                        holder.getBinding(ItemCheckRecordSortManagerBinding::bind).apply {
                            cbSelect.isChecked = dataModel.select
                            GlideUtil.showCenterCropImage(dataModel.imageUrl, image, 4)
                            if (editing) {
                                cbSelect.visible()
                                imageMask.setBackgroundColor(ColorUtils.getColor(R.color.color_white_40))
                            } else {
                                cbSelect.gone()
                                imageMask.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                            }
                        }
                    }
                },
                GridLayoutManager(this@CheckRecordImageSortManagerActivity, 3)
            )
            sortManagerList.setOnItemClickListener(SortManagerListListener(this@CheckRecordImageSortManagerActivity,2))
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is also refetched after returning from another screen;
        // a null typeId is passed through as is.
        viewModel.requestCheckRecordDetailList(
            flowId,
            hotelCompanyId,
            pageIndex,
            typeId,
        )
    }


    override fun observeViewModel() {
        viewModel.run {
            // Each state is observed with this activity as lifecycle owner, so updates stop when
            // the activity is destroyed.
            picListState.observe(this@CheckRecordImageSortManagerActivity, SortManagerObserver(this@CheckRecordImageSortManagerActivity,0))
            deleteImagesState.observe(this@CheckRecordImageSortManagerActivity, SortManagerObserver(this@CheckRecordImageSortManagerActivity,1))
            removeCheckRecordSortState.observe(this@CheckRecordImageSortManagerActivity, SortManagerObserver(this@CheckRecordImageSortManagerActivity,2))
            sortTypeListState.observe(this@CheckRecordImageSortManagerActivity, SortManagerObserver(
                this@CheckRecordImageSortManagerActivity,3))
            addCheckRecordSortState.observe(this@CheckRecordImageSortManagerActivity, SortManagerObserver(this@CheckRecordImageSortManagerActivity,4))
        }
    }

}
