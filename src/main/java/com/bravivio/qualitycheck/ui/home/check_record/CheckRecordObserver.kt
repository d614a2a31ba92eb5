/*
 * Sends each LiveData stream of the check-record screen to its views, with one instance per stream
 * chosen by mode. Only the save-result stream does more than update a view: a true value makes the
 * view model reload the index picture list.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import androidx.lifecycle.Observer
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean

/**
 * 检查记录首页数据：0 保存结果 1 未分类张数 2 未分类图片 3 已分类张数 4 已分类图片
 */
class CheckRecordObserver(private val activity: CheckRecordActivity, private val mode: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        // Any mode outside 0 to 3 takes the classified-image branch. Its value must then be a list
        // or null, or the cast throws.
        when (mode) {
            0 -> if (value == true) {
                activity.viewModel.requestCheckRecordIndexPicList(activity.flowId, activity.companyId)
            }
            1 -> binding.tvUnSortImageTitle.text = "未分类图片（${value}张）"
            2 -> binding.ryUnSortImage.setList(value as List<String>?)
            3 -> binding.tvSortImageTitle.text = "已分类图片（${value}张）"
            else -> binding.rySortImage.setList(value as List<CheckRecordIndexBean.ClassifiedImage>?)
        }
    }
}
