// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only what this app calls.
package com.lxj.xpopup.interfaces

/** Told which row of a list popup was tapped. */
fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
