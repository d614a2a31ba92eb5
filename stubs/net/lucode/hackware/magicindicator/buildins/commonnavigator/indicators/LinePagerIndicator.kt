// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A line at the bottom of the selected title: [lineWidth] wide (0 = the title's width), [lineHeight] high. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var positions: List<Rect> = emptyList()
    private var selectedIndex = 0

    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var lineWidth: Float = 0f
    var roundRadius: Float = 0f

    /** Line colour; the first colour is used. */
    fun setColors(vararg colors: Int) {
        // Extra colours are ignored, unlike MagicIndicator, which picks one per page and blends
        // between them.
        if (colors.isNotEmpty()) paint.color = colors[0]
        invalidate()
    }

    override fun onPositionDataProvide(positions: List<Rect>) {
        this.positions = positions
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val title = positions.getOrNull(selectedIndex) ?: return
        val width = if (lineWidth > 0) lineWidth else title.width().toFloat()
        val left = title.exactCenterX() - width / 2
        canvas.drawRoundRect(RectF(left, height - lineHeight, left + width, height.toFloat()), roundRadius, roundRadius, paint)
    }
}
