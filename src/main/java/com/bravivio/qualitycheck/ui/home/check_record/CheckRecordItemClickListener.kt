/*
 * Opens CheckRecordImageSortManagerActivity when an image is tapped, always passing the activity's
 * company and flow ids.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean

/**
 * 检查记录首页图片点击：0 未分类图片 1 分类，进入图片管理
 */
class CheckRecordItemClickListener(private val activity: CheckRecordActivity, private val mode: Int) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        bundle.putString("bundle_hotel_company_id", activity.companyId)
        bundle.putInt("bundle_flow_id", activity.flowId)
        // Only mode 1 reads the tapped item, adding its image type id and its type name as the
        // title. Other modes open the screen with the ids alone.
        if (mode == 1) {
            val item = adapter.getItem(position) as CheckRecordIndexBean.ClassifiedImage
            bundle.putInt("bundle_type_id", item.checkImageType)
            bundle.putString("bundle_title", item.checkImageTypeName)
        }
        ActivityUtils.startActivity(bundle, CheckRecordImageSortManagerActivity::class.java)
    }
}
