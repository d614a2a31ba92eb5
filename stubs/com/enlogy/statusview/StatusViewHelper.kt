// Stand-in for StatusView (com.enlogy.statusview), which no registry here serves: only what this app calls.
package com.enlogy.statusview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravivio.qualitycheck.R

/**
 * Switches a layout between its own children (the content) and one status view: the empty view
 * (R.layout.status_empty) or the loading view (R.layout.status_loading), each inflated once.
 * While a status view shows, the content children are gone; showing the content brings back
 * the visibility they had.
 */
internal class StatusViewHelper(private val layout: ViewGroup) {
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var shownStatusView: View? = null
    private val contentVisibility = HashMap<View, Int>()

    fun showContent() {
        shownStatusView?.let { layout.removeView(it) }
        shownStatusView = null
        for ((child, visibility) in contentVisibility) child.visibility = visibility
        contentVisibility.clear()
    }

    fun showEmpty() = showStatusView(emptyView())

    fun showLoading() = showStatusView(loadingView())

    /** A view of the empty or the loading layout, found by id; inflates them if needed. */
    fun findStatusView(id: Int): View? = emptyView().findViewById(id) ?: loadingView().findViewById(id)

    private fun showStatusView(view: View) {
        if (shownStatusView === view) return
        shownStatusView?.let { layout.removeView(it) }
        if (shownStatusView == null) {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                contentVisibility[child] = child.visibility
                child.visibility = View.GONE
            }
        }
        layout.addView(view)
        shownStatusView = view
    }

    private fun emptyView(): View =
        emptyView ?: inflate(R.layout.status_empty).also { emptyView = it }

    private fun loadingView(): View =
        loadingView ?: inflate(R.layout.status_loading).also { loadingView = it }

    private fun inflate(layoutId: Int): View = LayoutInflater.from(layout.context).inflate(layoutId, layout, false)
}
