// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.core

import android.content.Context

/** A popup whose content sits in the middle of the window. */
abstract class CenterPopupView(context: Context) : BasePopupView(context)
