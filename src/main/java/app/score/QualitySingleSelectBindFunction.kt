package app.score

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemQualitySingleSelectLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class QualitySingleSelectBindFunction : FunctionReferenceImpl(
    1,
    ItemQualitySingleSelectLayoutBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/bravivio/qualitycheck/databinding/ItemQualitySingleSelectLayoutBinding;",
    0
), (View) -> ItemQualitySingleSelectLayoutBinding {
    companion object {
        val instance = QualitySingleSelectBindFunction()
    }

    override fun invoke(view: View): ItemQualitySingleSelectLayoutBinding = ItemQualitySingleSelectLayoutBinding.bind(view)
}
