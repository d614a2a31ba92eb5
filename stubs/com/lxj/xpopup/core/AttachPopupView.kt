// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A small popup near the top end of the window, without shade (the app gives it no anchor view). */
abstract class AttachPopupView(context: Context) : BasePopupView(context) {
    override val defaultGravity: Int = Gravity.TOP or Gravity.END
    override val shadowColor: Int = 0
}
