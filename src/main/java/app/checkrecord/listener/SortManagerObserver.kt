/*
 * One Observer class handles four kinds of view model result, chosen by the mode fixed at
 * construction: list pages, sort-dialog data, and success flags for adding a sort or deleting.
 * Values arrive as Any? and are cast per mode, so the mode must match the data it observes or the
 * cast throws. Every true flag resets to page 1, clears the selection and its label, and
 * re-requests the list.
 */
package app.checkrecord.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.model.bean.SelectSortItemBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import com.bravivio.qualitycheck.widget.dialog.CheckRecordImageSortDialog
import com.bravivio.qualitycheck.ext.gone

/**
 * mode should be one of the companion constants. Any other value falls into the else branch and is
 * read as a Boolean.
 */
class SortManagerObserver(
    private val activity: CheckRecordImageSortManagerActivity,
    private val mode:Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            MODE_SET_LIST_DATA -> {
                val list = value as List<CheckRecordDetailBean.Data>?
                if (list != null) {
                    activity.binding.sortManagerList.onRefresh(list, activity.pageIndex, 20)
                    // An empty result shows the empty state even on a page after the first.
                    if (list.isEmpty()) {
                        activity.binding.sortManagerList.showEmpty()
                    } else {
                        // Page 1 replaces the data and drops the old selection. Later pages append
                        // and keep it.
                        if (activity.pageIndex == 1) {
                            //先清空已经选择的
                            activity.selectedIds.clear()
                            activity.binding.sortManagerList.setList(list)
                        } else {
                            activity.binding.sortManagerList.addData(list)
                        }
                    }
                } else {
                    // A null list is handled the same as an empty one.
                    activity.binding.sortManagerList.showEmpty()
                }
            }
            MODE_SHOW_DIALOG -> {
                (value as ArrayList<SelectSortItemBean>).run {
                    // Choosing a sort in this dialog calls SortDialogListener.save, which adds the
                    // selected ids to that sort.
                    XPopup.Builder(activity)
                        .asCustom(CheckRecordImageSortDialog(activity).setData(this)
                            .setListener(SortDialogListener(activity))).show()
                }
            }
            MODE_ADD_SORT -> {
                (value as Boolean).run {
                    // A false result changes nothing, so the list and selection stay as they were.
                    if (this) {
                        activity.pageIndex=1
                        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
                            activity.pageIndex ,activity.typeId)
                        //先清空已经选择的
                        activity.selectedIds.clear()
                        activity.binding.ivUnSelectAll.gone()
                        activity.binding.tvSelectAll.text = ""
                    }
                }
            }
            MODE_DELETE_MATERIAL -> {
                (value as Boolean).run {
                    if (this) {
                        // Deletion adds a success toast and clears the selection before reloading
                        // from page 1. The end state matches the add-sort branch.
                        ToastUtils.showShort("删除成功!")
                        //先清空已经选择的
                        activity.selectedIds.clear()
                        activity.binding.ivUnSelectAll.gone()
                        activity.binding.tvSelectAll.text = ""
                        activity.pageIndex=1
                        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
                            activity.pageIndex ,activity.typeId)
                    }
                }
            }
            else -> {
                (value as Boolean).run {
                    // Any mode not listed above is handled here exactly like a successful
                    // add-sort.
                    if (this) {
                        activity.pageIndex=1
                        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
                            activity.pageIndex,activity.typeId)
                        //先清空已经选择的
                        activity.selectedIds.clear()
                        activity.binding.ivUnSelectAll.gone()
                        activity.binding.tvSelectAll.text = ""
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values must stay distinct, because each one selects a single branch of the when in
         * onChanged.
         */
        const val MODE_SET_LIST_DATA = 0
        const val MODE_DELETE_MATERIAL = 1
        const val MODE_ADD_SORT = 2
        const val MODE_SHOW_DIALOG = 3
    }
}
