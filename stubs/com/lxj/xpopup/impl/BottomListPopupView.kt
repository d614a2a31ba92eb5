// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * A bottom popup with a title and one row per string; a tap on a row tells the listener and dismisses.
 * The layout ids of the constructor are accepted as the app passes them (0, 0): the rows are always built here.
 */
class BottomListPopupView(context: Context, bindLayoutId: Int, bindItemLayoutId: Int) : BottomPopupView(context) {
    private var title: CharSequence? = null
    private var data: Array<String> = emptyArray()
    private var iconIds: IntArray? = null
    private var checkedPosition = -1
    private var selectListener: OnSelectListener? = null

    fun setStringData(title: CharSequence?, data: Array<String>, iconIds: IntArray?): BottomListPopupView {
        this.title = title
        this.data = data
        this.iconIds = iconIds
        return this
    }

    fun setCheckedPosition(position: Int): BottomListPopupView {
        checkedPosition = position
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener): BottomListPopupView {
        selectListener = listener
        return this
    }

    override fun getImplLayoutId(): Int = 0

    override fun createImplView(): View {
        val density = resources.displayMetrics.density
        val rowHeight = (50 * density).toInt()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        list.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!title.isNullOrEmpty()) {
            list.addView(row(title!!, null), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        data.forEachIndexed { index, text ->
            val row = row(text, iconIds?.getOrNull(index))
            if (index == checkedPosition) {
                row.isSelected = true
                row.setTypeface(row.typeface, Typeface.BOLD)
            }
            row.setOnClickListener {
                selectListener?.onSelect(index, text)
                dismiss()
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        return list
    }

    private fun row(text: CharSequence, iconId: Int?): TextView {
        val row = TextView(context)
        row.text = text
        row.gravity = Gravity.CENTER
        row.textSize = 16f
        if (iconId != null && iconId != 0) row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
        return row
    }
}
