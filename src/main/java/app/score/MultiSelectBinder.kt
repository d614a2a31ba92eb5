/*
 * Turns a multi-select option item View into its generated binding; MultiSelectConverter passes it
 * to getBinding.
 */
package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemQualityMultiSelectLayoutBinding

/**
多选
 */
internal object MultiSelectBinder : (View) -> ItemQualityMultiSelectLayoutBinding {
    override fun invoke(view: View): ItemQualityMultiSelectLayoutBinding = ItemQualityMultiSelectLayoutBinding.bind(view)
}
