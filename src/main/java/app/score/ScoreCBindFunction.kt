/*
 * Function object with one shared instance that binds an item view to ItemScoreCBinding;
 * ScoreCItemConverter uses it.
 */
package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemScoreCBinding

class ScoreCBindFunction : (View) -> ItemScoreCBinding {
    companion object {
        val instance = ScoreCBindFunction()
    }

    override fun invoke(view: View): ItemScoreCBinding = ItemScoreCBinding.bind(view)
}
