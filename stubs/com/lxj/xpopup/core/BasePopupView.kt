// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.enums.PopupPosition

/**
 * A popup is a full-window FrameLayout added to the activity's decor view. On the first [show] it
 * inflates [getImplLayoutId] into itself and calls [onCreate]; [dismiss] takes it off the window.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo: PopupInfo = PopupInfo()

    /** True while the popup is on the window. */
    var isShow: Boolean = false
        private set

    private var implView: View? = null
    private var backCallback: OnBackPressedCallback? = null

    /** The root of the inflated content layout. */
    val popupImplView: View
        get() = implView ?: throw IllegalStateException("the popup has not been shown yet")

    protected abstract fun getImplLayoutId(): Int

    /** Largest height of the content in pixels; 0 for no limit. */
    protected open fun getMaxHeight(): Int = 0

    /** Called once, after the content has been inflated. */
    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    /** Builds the content view; the list popup builds its own. */
    internal open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    /** Where the content sits when [PopupInfo.popupPosition] is not set. */
    internal open val defaultGravity: Int = Gravity.CENTER

    internal open val shadowColor: Int = 0x80000000.toInt()

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = findActivity(context) ?: return this
        if (implView == null) {
            val view = createImplView()
            implView = view
            val params = view.layoutParams as? LayoutParams
                ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = gravityOf(popupInfo.popupPosition) ?: defaultGravity
            addView(view, params)
            onCreate()
        }
        setBackgroundColor(shadowColor)
        (activity.window.decorView as ViewGroup).addView(
            this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        isShow = true
        if (activity is ComponentActivity) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) dismiss()
                }
            }
            activity.onBackPressedDispatcher.addCallback(callback)
            backCallback = callback
        }
        val duration = popupInfo.animationDuration
        if (duration > 0) {
            popupImplView.alpha = 0f
            popupImplView.animate().alpha(1f).setDuration(duration.toLong()).start()
        }
        onShow()
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback?.remove()
        backCallback = null
        implView?.animate()?.cancel()
        implView?.alpha = 1f
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val view = implView ?: return
        val maxHeight = getMaxHeight()
        if (maxHeight > 0 && view.measuredHeight > maxHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(view.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /** Touches on the shade never reach the activity below; a tap on it may dismiss. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            val view = implView
            val inside = view != null && event.x >= view.left && event.x < view.right &&
                event.y >= view.top && event.y < view.bottom
            if (!inside) dismiss()
        }
        return true
    }

    private fun gravityOf(position: PopupPosition?): Int? = when (position) {
        PopupPosition.Left -> Gravity.START or Gravity.CENTER_VERTICAL
        PopupPosition.Right -> Gravity.END or Gravity.CENTER_VERTICAL
        PopupPosition.Top -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        PopupPosition.Bottom -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        null -> null
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
