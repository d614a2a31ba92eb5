/*
 * closeMenu scrolls the layout back to its origin, which brings the content child back into view.
 */
package com.bravivio.baselibrary.widget.ry_swipe

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 侧滑菜单：第一个子 View 为内容，其后为菜单，左滑露出菜单
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun closeMenu() {
        scrollTo(0, 0)
    }
}
