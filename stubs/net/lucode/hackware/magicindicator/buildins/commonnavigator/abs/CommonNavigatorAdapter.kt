// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** Supplies the titles (each an [IPagerTitleView] View) and the optional indicator of a CommonNavigator. */
abstract class CommonNavigatorAdapter {
    internal var navigator: CommonNavigator? = null

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun notifyDataSetChanged() {
        navigator?.notifyDataSetChanged()
    }
}
