package app.checkrecord.listener

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import com.bravivio.qualitycheck.ext.gone as hideView
import com.bravivio.qualitycheck.ext.visible as showView

class SortManagerListListener(private val activity: CheckRecordImageSortManagerActivity, i: Int) :
    g3.f_2,
    g3.e_2,
    b1.b_2 {

    override fun a(refreshLayout: d3.f_2) {
        activity.pageIndex ++
        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
            activity.pageIndex ,activity.typeId)
    }

    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        try {
            val data = adapter.a_5 as MutableList<CheckRecordDetailBean.Data>
            if (activity.editing) {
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

                if (activity.selectedIds.size != 0) {
                    activity.binding.ivUnSelectAll.showView()
                    activity.binding.selectAllText.text = "(${activity.selectedIds.size})"
                } else {
                    activity.binding.ivUnSelectAll.hideView()
                    activity.binding.selectAllText.text = ""
                }
                activity.binding.sortManagerList.notifyDataSetChanged()

            } else {
                val bundle = Bundle()

                activity.typeId?.let {
                    bundle.putInt("bundle_type_id",it)
                }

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



    override fun c(refreshLayout: d3.f_2) {
        activity.pageIndex=1
        activity.viewModel.requestCheckRecordDetailList(activity.flowId,activity.hotelCompanyId,
            activity.pageIndex,activity.typeId)
    }
}
