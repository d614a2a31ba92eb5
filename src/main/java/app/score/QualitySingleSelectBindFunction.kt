/*
 * Wraps ItemQualitySingleSelectLayoutBinding.bind as a function object with one shared instance,
 * mapping an inflated item view to its binding.
 */
package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemQualitySingleSelectLayoutBinding

class QualitySingleSelectBindFunction : (View) -> ItemQualitySingleSelectLayoutBinding {
    companion object {
        val instance = QualitySingleSelectBindFunction()
    }

    override fun invoke(view: View): ItemQualitySingleSelectLayoutBinding = ItemQualitySingleSelectLayoutBinding.bind(view)
}
