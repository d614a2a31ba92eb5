/*
 * Drives the sort manager list. Pull-to-refresh resets to page 1 and load-more advances the page,
 * and both then request the same flow, company and type filter. A tap on an item either toggles
 * its selection in editing mode or opens the image detail screen. The page index and selected ids
 * live on the activity and are shared with SortManagerObserver, which reads pageIndex to decide
 * between replacing and appending results.
 */
package app.checkrecord.listener

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

class SortManagerListListener(private val activity: CheckRecordImageSortManagerActivity, i: Int) :
    OnRefreshListener,
    OnLoadMoreListener,
    OnItemClickListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index is incremented before the request, so the next page is fetched. For example,
        // after page 1 has loaded, page 2 is requested.
        activity.pageIndex ++
        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
            activity.pageIndex ,activity.typeId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        try {
            // The cast is unchecked. Any exception in this block ends in the toast at the bottom.
            val data = adapter.data as MutableList<CheckRecordDetailBean.Data>
            if (activity.editing) {
                // Only the tapped index is toggled. Selecting adds its id to selectedIds, and
                // deselecting removes it.
                data.forEachIndexed { index, _ ->
                    if (index==position){
                        data[index].select = !data[index].select
                        if (data[index].select) {
                            activity.selectedIds.add(data[index].id)
                        } else {
                            activity.selectedIds.remove(data[index].id)
                        }
                    }
                }

                // The label shows the count in parentheses, so three selected gives "(3)". A count
                // of zero hides the unselect icon and clears the label.
                if (activity.selectedIds.size != 0) {
                    activity.binding.ivUnSelectAll.visible()
                    activity.binding.tvSelectAll.text = "(${activity.selectedIds.size})"
                } else {
                    activity.binding.ivUnSelectAll.gone()
                    activity.binding.tvSelectAll.text = ""
                }
                // Redraws the list so the toggled select flags become visible.
                activity.binding.sortManagerList.notifyDataSetChanged()

            } else {
                val bundle = Bundle()

                // A null typeId is passed as -1.
                bundle.putInt("bundle_type_id",activity.typeId ?: -1)

                // pageIndex is the last loaded page, while position indexes the whole adapter
                // list. After load-more, that list spans several pages.
                bundle.putInt("bundle_page_no", activity.pageIndex)

                bundle.putInt("bundle_pos", position)

                bundle.putString("bundle_hotel_company_id",activity.hotelCompanyId)
                bundle.putInt("bundle_flow_id",activity.flowId)

                ActivityUtils.startActivity(bundle,CheckRecordImageDetailActivity::class.java)
            }
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
        }
    }



    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes the observer replace the list and clear the selection instead of appending.
        activity.pageIndex=1
        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
            activity.pageIndex,activity.typeId)
    }
}
