/*
 * Full-screen popup that steps through guide images on each tap. setData copies the resource ids
 * before the popup is shown, onCreate shows the first one, and each tap advances until the last
 * image, where a tap dismisses the popup.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.lxj.xpopup.impl.FullScreenPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogUseGuideBinding

class UseGuideDialog(context: Context) : FullScreenPopupView(context) {

    private var currentIndex = 0
    private val mUseGuideImageList = ArrayList<Int>()

    /**
     * Must be called before the popup is created, since onCreate reads the first image; the ids
     * are copied, so later changes to the caller's list have no effect.
     */
    fun setData(list: ArrayList<Int>): UseGuideDialog {
        mUseGuideImageList.clear()
        mUseGuideImageList.addAll(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_guide
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogUseGuideBinding.bind(popupImplView)
        if (mUseGuideImageList.size != 0) {
            binding.ivUseGuide.setImageResource(mUseGuideImageList[0])
        }
        binding.ivUseGuide.clickWithDelay {
            // With no images nothing is shown and taps do nothing.
            if (mUseGuideImageList.size == 0) {
                return@clickWithDelay
            }
            // At the last index a tap dismisses, and the lines below still run with the index
            // unchanged; with 3 images, taps move 0 to 1 to 2 and the third tap dismisses.
            if (currentIndex == mUseGuideImageList.size -1) {
                dismiss()
            }
            if (currentIndex < mUseGuideImageList.size - 1) {
                currentIndex++
            }
            binding.ivUseGuide.setImageResource(mUseGuideImageList[currentIndex])
        }
    }

}
