// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only what this app calls.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    /** Rescales the display metrics so that the screen is [designWidthInDp] dp wide; the font scale is kept. */
    fun autoConvertDensityBaseOnWidth(resources: Resources, designWidthInDp: Float) {
        val metrics = resources.displayMetrics
        val density = metrics.widthPixels / designWidthInDp
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density
        metrics.density = density
        metrics.densityDpi = (density * 160).toInt()
    }
}
