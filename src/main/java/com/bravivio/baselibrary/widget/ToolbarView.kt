/*
 * Horizontal title bar built in code from a back icon, a weighted title and an optional right
 * text. It stays hidden until a title or right text is set. The back icon finishes the host when
 * its context is an Activity, and the right text forwards clicks to the listener given to
 * setTitleBarListener.
 */
package com.bravivio.baselibrary.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 标题栏：返回、标题、右侧文字；设置标题或右侧文字后才显示
 */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val backView = ImageView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)

    private var listener: TitleBarListener? = null

    /**
     * Like setText, assigning this property also shows the bar, but it accepts any CharSequence.
     */
    var text: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            visibility = View.VISIBLE
        }

    init {
        visibility = View.GONE
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 17f
        rightView.visibility = View.GONE
        addView(backView)
        // Zero width with weight 1 makes the title take all space left between the back icon and
        // the right text.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
        // Does nothing when the context is not an Activity itself, such as a wrapped context.
        backView.setOnClickListener { (context as? Activity)?.finish() }
        // Clicks before a listener is set are ignored.
        rightView.setOnClickListener { listener?.onRightClick() }
    }

    fun setText(title: String?) {
        titleView.text = title
        visibility = View.VISIBLE
    }

    fun setRightText(text: String, color: Int) {
        rightView.text = text
        rightView.setTextColor(color)
        // Setting right text shows both the text and the whole bar.
        rightView.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun setTitleBarListener(listener: TitleBarListener) {
        this.listener = listener
    }

    interface TitleBarListener {
        fun onRightClick()
    }
}
