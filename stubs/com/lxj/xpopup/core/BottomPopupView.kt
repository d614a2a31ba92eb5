// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A popup whose content sits at the bottom of the window. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val defaultGravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}
