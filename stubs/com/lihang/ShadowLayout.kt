// Stand-in for ShadowLayout (com.lihang), which no registry here serves: only what this app calls.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plain FrameLayout: the app sets nothing on it, so the shadow itself is not drawn. */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** Width in pixels of the outline drawn around the content. */
    var strokeWidth: Int = 0

    /** Colour of the outline. */
    var strokeColor: Int = 0
}
