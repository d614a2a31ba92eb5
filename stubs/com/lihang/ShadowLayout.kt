// Stand-in for ShadowLayout (com.lihang), which no registry here serves: only what this app calls.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout that draws an outline of [strokeWidth] in [strokeColor] over its content (the shadow itself is not drawn). */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** Width in pixels of the outline drawn around the content. */
    var strokeWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Colour of the outline. */
    var strokeColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = strokeColor
        val half = strokeWidth / 2f
        canvas.drawRect(half, half, width - half, height - half, paint)
    }
}
