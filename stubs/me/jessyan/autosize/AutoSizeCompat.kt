// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only what this app calls.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    /**
     * The real library rescales the density so that [designWidthInDp] fills the screen width.
     * This stand-in leaves the density as it is: layouts keep the system's own dp.
     */
    fun autoConvertDensityBaseOnWidth(resources: Resources, designWidthInDp: Float) {
    }
}
