// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView

/** A popup whose content fills the window. */
abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val shadowColor: Int = 0

    override fun createImplView(): View {
        val view = super.createImplView()
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }
}
