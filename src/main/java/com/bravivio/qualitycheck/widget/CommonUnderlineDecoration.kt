/*
 * Draws a line of the given colour and height under every visible list row, inset from the list's
 * own padding by the start and end paddings.
 */
package com.bravivio.qualitycheck.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项下划线：左右留白 startPadding / endPadding，线高 height
 */
class CommonUnderlineDecoration(
    private val startPadding: Int,
    private val endPadding: Int,
    @ColorInt color: Int,
    private val height: Float
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each row reserves room below it for the line, truncated to whole pixels, so 1.5f
        // reserves 1 px.
        outRect.set(0, 0, 0, height.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts at the child's bottom edge. onDraw runs before the rows are drawn,
            // so the rows paint over any overlap.
            val top = child.bottom.toFloat()
            c.drawRect(
                (parent.paddingLeft + startPadding).toFloat(), top,
                (parent.width - parent.paddingRight - endPadding).toFloat(), top + height, paint
            )
        }
    }
}
