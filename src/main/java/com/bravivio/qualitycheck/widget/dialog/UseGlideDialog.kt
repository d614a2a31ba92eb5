package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.bravivio.qualitycheck.ext.clickWithDelay as throttleClick
import com.lxj.xpopup.impl.FullScreenPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogUseGuideBinding

class UseGlideDialog(context: Context) : FullScreenPopupView(context) {

    private var currentIndex = 0
    private val mUseGlideImageList = ArrayList<Int>()

    fun setData(list: ArrayList<Int>): UseGlideDialog {
        mUseGlideImageList.clear()
        mUseGlideImageList.addAll(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_guide
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogUseGuideBinding.bind(popupImplView)
        if (mUseGlideImageList.size != 0) {
            binding.ivUseGuide.setImageResource(mUseGlideImageList[0])
        }
        binding.ivUseGuide.throttleClick {
            if (mUseGlideImageList.size == 0) {
                return@throttleClick
            }
            if (currentIndex == mUseGlideImageList.size -1) {
                dismiss()
            }
            if (currentIndex < mUseGlideImageList.size - 1) {
                currentIndex++
            }
            binding.ivUseGuide.setImageResource(mUseGlideImageList[currentIndex])
        }
    }

}
