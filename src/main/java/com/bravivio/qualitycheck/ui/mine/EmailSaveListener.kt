/*
 * Passes the text saved in EditTextDialog to the fragment's view model as an email bind request.
 */
package com.bravivio.qualitycheck.ui.mine

import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class EmailSaveListener(
    private val fragment: MineFragment
) : EditTextDialog.EditTextDialogListener {
    override fun save(content: String) {
        fragment.viewModel.requestBindEmail(content)
    }
}
