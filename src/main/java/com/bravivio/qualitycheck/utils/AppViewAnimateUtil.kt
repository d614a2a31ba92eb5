/*
 * Slides a view back to its resting position or down by its own height, each over 500 ms, with
 * easing that slows toward the end on the way up and speeds up on the way down.
 */
package com.bravivio.qualitycheck.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

object AppViewAnimateUtil {
    fun slideUp(view: View) {
        view.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            .setDuration(500).start()
    }

    fun slideDown(view: View) {
        // The height is read when the call is made, so a view not yet laid out has height 0 and
        // does not move.
        view.animate().translationY(view.height.toFloat())
            .setInterpolator(AccelerateInterpolator(2f)).setDuration(500).start()
    }
}
