// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A centred TextView title in [normalColor], turning [selectedColor] when selected. */
open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor: Int = 0
    var selectedColor: Int = 0

    init {
        gravity = Gravity.CENTER
        // Unlike MagicIndicator, no 10dp side padding or end ellipsis.
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(normalColor)
    }
}
