/*
 * Wraps ItemQualityScoreLayoutBinding.bind as a function object with one shared instance, so an
 * item view can be turned into its binding.
 */
package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemQualityScoreLayoutBinding

class QualityScoreBindFunction : (View) -> ItemQualityScoreLayoutBinding {
    companion object {
        val instance = QualityScoreBindFunction()
    }

    override fun invoke(view: View): ItemQualityScoreLayoutBinding = ItemQualityScoreLayoutBinding.bind(view)
}
