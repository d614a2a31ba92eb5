package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemQualityScoreLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class QualityScoreBindFunction : FunctionReferenceImpl(
    1,
    ItemQualityScoreLayoutBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/bravivio/qualitycheck/databinding/ItemQualityScoreLayoutBinding;",
    0
), (View) -> ItemQualityScoreLayoutBinding {
    companion object {
        val instance = QualityScoreBindFunction()
    }

    override fun invoke(view: View): ItemQualityScoreLayoutBinding = ItemQualityScoreLayoutBinding.bind(view)
}
