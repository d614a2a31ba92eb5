/*
 * ViewPager whose swipe paging can be switched off with setScroll(false).
 */
package com.bravivio.baselibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可禁止左右滑动的 ViewPager
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scroll = true

    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    /**
     * With scroll false, both touch methods return false without calling the ViewPager code. The
     * pager then neither intercepts nor handles drags, and touches stay with its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scroll && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scroll && super.onTouchEvent(ev)
}
