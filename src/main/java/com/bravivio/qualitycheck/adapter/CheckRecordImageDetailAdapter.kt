/*
 * Shows each image of a record as a centre-cropped thumbnail and outlines the one at
 * selectedPosition in the accent colour. LoadMoreModule adds the library's load-more paging to
 * this list.
 */
package com.bravivio.qualitycheck.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ItemCheckRecordImageDetailBinding
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import com.bravivio.qualitycheck.utils.glide.GlideUtil
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.ColorUtils.getColor

class CheckRecordImageDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_check_record_image_detail), LoadMoreModule {

    /**
     * This value is compared with each holder's absolute adapter position while binding, so the
     * default of 0 outlines the first image. Changing it redraws nothing until the affected rows
     * are notified.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val media = item as QualityCheckRecordImageDetailListBean.Data
        val binding = holder.getBinding(ItemCheckRecordImageDetailBinding::bind)

        GlideUtil.showCenterCropImage(media.imageUrl, binding.image, 6)

        if (selectedPosition == holder.absoluteAdapterPosition) {
            binding.container.strokeWidth = 2
            binding.container.strokeColor = getColor(R.color.colorAccent)
        } else {
            // The width stays 2 with a transparent colour so that every thumbnail keeps the same
            // inset whether or not it is selected.
            binding.container.strokeWidth = 2
            binding.container.strokeColor = getColor(R.color.transparent)
        }
    }
}
