/*
 * Wraps the item layout's generated bind call as a View-to-binding function value, so it can be
 * passed wherever such a function is expected.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemCheckRecordIndexSortImageBinding

object CheckRecordIndexSortImageBinder : (View) -> ItemCheckRecordIndexSortImageBinding {
    override fun invoke(itemView: View): ItemCheckRecordIndexSortImageBinding {
        return ItemCheckRecordIndexSortImageBinding.bind(itemView)
    }
}
