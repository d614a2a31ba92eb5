/*
 * Shows a centered confirm/cancel popup whose message and button labels are set through chained
 * setters before it is created. onCreate copies each non-null value into the layout and otherwise
 * keeps the layout defaults. Confirm calls the listener and then closes, while cancel only closes.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogCommonOperationBinding

class CommonOperationDialog(context: Context) : CenterPopupView(context) {
    private var mListener: CommonOperationDialogListener? = null
    /**
     * Message shown in the title text view; null keeps the layout's own text.
     */
    private var content: String? = null
    private var textSize: Int? = null
    private var confirm: String? = null
    private var cancel: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_operation
    }

    interface CommonOperationDialogListener {
        fun confirm()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCommonOperationBinding.bind(popupImplView)
        content?.let {
            binding.titleText.text = it
        }
        confirm?.let {
            binding.confirmButton.text =  it
        }
        cancel?.let {
            binding.cancelButton.text = it
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        // The listener is optional; with none set, confirm just closes the popup like cancel.
        binding.confirmButton.setOnClickListener {
            mListener?.confirm()
            dismiss()
        }
    }

    fun setCommonOperationDialogListener(listener: CommonOperationDialogListener): CommonOperationDialog {
        this.mListener = listener
        return this
    }

    fun setContent(content: String): CommonOperationDialog {
        this.content = content
        return this
    }

    /**
     * Both labels are set together; onCreate applies each one only if it is non-null.
     */
    fun setOperationTip(confirm: String, cancel: String): CommonOperationDialog {
        this.confirm = confirm
        this.cancel = cancel
        return this
    }


}
