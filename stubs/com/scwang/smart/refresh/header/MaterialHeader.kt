// Stand-in for SmartRefreshLayout's MaterialHeader (refresh-header-material): the registry serves it only built on the
// old support library, which cannot load beside androidx. A plain spinner header on the served androidx kernel.
package com.scwang.smart.refresh.header

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class MaterialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleComponent(context, attrs, 0), RefreshHeader {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
    }
}
