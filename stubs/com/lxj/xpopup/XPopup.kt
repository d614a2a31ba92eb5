// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

object XPopup {

    /** Collects the options of one popup, then hands them to it in [asCustom]. */
    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(value: Boolean): Builder {
            popupInfo.isDismissOnBackPressed = value
            return this
        }

        fun dismissOnTouchOutside(value: Boolean): Builder {
            popupInfo.isDismissOnTouchOutside = value
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = popupInfo
            return popupView
        }
    }
}
