// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A row of equal-width titles from the adapter, with the adapter's indicator drawn below them. */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selectedIndex = 0
    private var attached = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.navigator = null
            field = value
            value?.navigator = this
            if (attached) build()
        }

    override fun onAttachToMagicIndicator() {
        attached = true
        build()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
    }

    override fun notifyDataSetChanged() {
        if (attached) build()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = (0 until titleContainer.childCount).map {
            val title = titleContainer.getChildAt(it)
            Rect(title.left, title.top, title.right, title.bottom)
        }
        indicator?.onPositionDataProvide(positions)
    }

    private fun build() {
        removeAllViews()
        titleContainer.removeAllViews()
        indicator = null
        val adapter = adapter ?: return
        val indicatorView = adapter.getIndicator(context)
        indicator = indicatorView
        if (indicatorView != null) {
            addView(indicatorView as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            // Every title gets an equal share of the width, which the library does only in adjust
            // mode; by default the library gives each title its own width in a scrolling row.
            titleContainer.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onPageSelected(selectedIndex.coerceIn(0, maxOf(0, adapter.getCount() - 1)))
    }
}
