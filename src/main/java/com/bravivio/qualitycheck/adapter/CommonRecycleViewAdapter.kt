/*
 * A generic adapter that hands each bind to the converter set by the caller. While converter is
 * null, rows are inflated from layoutResId but left unbound.
 */
package com.bravivio.qualitycheck.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonRecycleViewAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, null) {

    var converter: Converter<T>? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        this.converter?.convert(holder, item)
    }

    interface Converter<T> {
        fun convert(holder: BaseViewHolder, item: T)
    }
}
