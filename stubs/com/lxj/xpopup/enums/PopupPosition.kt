// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.enums

/** The side of the window a popup sits on. */
enum class PopupPosition { Left, Right, Top, Bottom }
