/*
 * Binds each unsorted image entry, a string handed to GlideUtil, into the item's iv_image view
 * with centre-crop display.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.utils.glide.GlideUtil

class UnSortImageConverter: CommonRecycleViewAdapter.Converter<String> {

    override fun convert(holder: BaseViewHolder, item: String) {

        GlideUtil.showCenterCropImage(item
            ,holder.getView(R.id.iv_image)
            ,4)


    }

}
