/*
 * Shows a popup attached to an anchor view with two actions, recording audio and opening check
 * records. Each tap calls the matching listener method, if a listener was set, and then dismisses
 * the popup.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogHomeHotelOperationMoreBinding
import com.bravivio.qualitycheck.ext.clickWithDelay

class HomeHotelOperationMoreDialog(context: Context) : AttachPopupView(context) {

    private var mListener: HomeHotelOperationMoreDialogListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_hotel_operation_more
    }

    interface HomeHotelOperationMoreDialogListener {
        fun audio()
        fun checkRecord()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogHomeHotelOperationMoreBinding.bind(popupImplView)
        // The listener is called before dismiss, so the callback runs while the popup is still
        // showing.
        binding.recordAudioText.clickWithDelay {
            mListener?.audio()
            dismiss()
        }
        binding.checkRecordText.clickWithDelay {
            mListener?.checkRecord()
            dismiss()
        }
    }

    fun setListener(listener: HomeHotelOperationMoreDialogListener): HomeHotelOperationMoreDialog {
        this.mListener = listener
        return this
    }
}
