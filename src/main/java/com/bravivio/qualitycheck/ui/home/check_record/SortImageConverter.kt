/*
 * Fills one list row for a classified check image, putting the item's type name and amount into
 * bound text views and loading its cover image center-cropped into the row's image view.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean
import com.bravivio.qualitycheck.utils.glide.GlideUtil
import com.bravivio.qualitycheck.ext.getBinding

class SortImageConverter: CommonRecycleViewAdapter.Converter<CheckRecordIndexBean.ClassifiedImage> {

    override fun convert(holder: BaseViewHolder, item: CheckRecordIndexBean.ClassifiedImage) {
        var binding = holder.getBinding(CheckRecordIndexSortImageBinder)
        binding.titleText.text = item.checkImageTypeName
        // The amount is turned into a string because the view's text takes a character sequence.
        binding.countText.text = item.amount.toString()
        // The image view is looked up by id on the holder, not taken from the binding.
        GlideUtil.showCenterCropImage(item.coverImageUrl
            ,holder.getView(R.id.iv_image)
            ,4)



    }

}
