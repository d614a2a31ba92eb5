// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** A frame holding one navigator view; the selected page is passed on to it. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var selectedPosition = 0

    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            field?.onDetachFromMagicIndicator()
            removeAllViews()
            field = value
            if (value != null) {
                addView(value as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.onAttachToMagicIndicator()
                value.onPageSelected(selectedPosition)
            }
        }

    fun onPageSelected(position: Int) {
        selectedPosition = position
        navigator?.onPageSelected(position)
    }
}
