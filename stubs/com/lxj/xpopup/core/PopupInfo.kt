// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.core

import com.lxj.xpopup.enums.PopupPosition

/** The options of one popup. */
class PopupInfo {
    /** Back press dismisses the popup; when false, back press is swallowed while it shows. */
    var isDismissOnBackPressed: Boolean = true

    /** A tap outside the popup's content dismisses it. */
    var isDismissOnTouchOutside: Boolean = true

    /** Fade-in time of the content in milliseconds; 0 shows it at once. */
    var animationDuration: Int = 300

    /** Side of the window for the content; null keeps the popup type's own place. */
    var popupPosition: PopupPosition? = null
}
