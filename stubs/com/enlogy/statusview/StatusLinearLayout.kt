// Stand-in for StatusView (com.enlogy.statusview), which no registry here serves: only what this app calls.
package com.enlogy.statusview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A LinearLayout that shows its children (the content), an empty view or a loading view. */
class StatusLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val status = StatusViewHelper(this)

    /** Shows the children again and takes the status view away. */
    fun showContent() = status.showContent()

    /** Hides the children and shows R.layout.status_loading. */
    fun showLoadingContent() = status.showLoading()

    /** Hides the children and shows R.layout.status_empty (tv_empty_tip, iv_empty). */
    fun showEmptyContent() = status.showEmpty()

    /** A view of the empty or loading layout by id, e.g. R.id.tv_empty_tip; usable before they are shown. */
    fun findStatusView(id: Int): View? = status.findStatusView(id)
}
