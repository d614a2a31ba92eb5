/*
 * Turns an A score item View into ItemScoreABinding for ScoreAConverter.
 */
package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemScoreABinding

/**
A  绑定类
 */
internal object ScoreABinder : (View) -> ItemScoreABinding {
    override fun invoke(view: View): ItemScoreABinding = ItemScoreABinding.bind(view)
}
