/*
 * When the remark dialog is saved, sends the text for the current image to the view model and
 * shows the same text in the remark view right away.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class CheckRecordRemarkSaveListener(val activity: CheckRecordImageDetailActivity) :
    EditTextDialog.EditTextDialogListener{
    override fun save(content: String) {
        activity.run {
            viewModel.modifyCheckRecordRemark(currentImageId(), content)
            binding.tvRemark.text = content
        }
    }

}
