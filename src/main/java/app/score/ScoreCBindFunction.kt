package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemScoreCBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ScoreCBindFunction : FunctionReferenceImpl(
    1,
    ItemScoreCBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/bravivio/qualitycheck/databinding/ItemScoreCBinding;",
    0
), (View) -> ItemScoreCBinding {
    companion object {
        val instance = ScoreCBindFunction()
    }

    override fun invoke(view: View): ItemScoreCBinding = ItemScoreCBinding.bind(view)
}
