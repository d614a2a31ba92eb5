/*
 * Kotlin extensions for views: visibility shortcuts, click handlers that ignore repeat clicks
 * within a delay, RecyclerView setup, and a per-row cache of item view bindings.
 */
package com.bravivio.qualitycheck.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravivio.qualitycheck.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 防重复点击：delay 毫秒内只响应第一次
 */
fun View.clickWithDelay(delay: Long = 500L, block: (View) -> Unit) {
    // Each call keeps its own lastClick in the closure, and starting it at 0 lets the first click
    // always pass.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With delay 500, clicks at 1000, 1300 and 1600 ms run, skip and run. A skipped click does
        // not move lastClick.
        if (now - lastClick >= delay) {
            lastClick = now
            block(it)
        }
    }
}

fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/**
 * 列表项的 ViewBinding，绑定一次后缓存在 itemView 上
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB =
    itemView.getTag(R.id.tag_view_binding) as? VB ?: bind(itemView).also {
        // The binding is stored on the item view, so a recycled holder binds once and then reuses
        // it.
        itemView.setTag(R.id.tag_view_binding, it)
    }

/**
 * 防重复点击的 OnClickListener，同 [clickWithDelay]
 */
class DebounceClickListener(private val delay: Long = 500L, private val block: (View) -> Unit) : View.OnClickListener {
    /**
     * One timestamp is shared by every view this instance is set on, so a click on one view blocks
     * clicks on the others for delay ms.
     */
    private var lastClick = 0L
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick >= delay) {
            lastClick = now
            block(v)
        }
    }
}
