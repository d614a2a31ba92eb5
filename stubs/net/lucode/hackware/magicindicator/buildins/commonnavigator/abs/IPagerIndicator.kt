// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

/** The mark under the selected title; implemented by a View drawn below the titles. */
interface IPagerIndicator {
    /** Bounds of every title view, in the navigator's coordinates. */
    fun onPositionDataProvide(positions: List<Rect>)
    fun onPageSelected(position: Int)
}
