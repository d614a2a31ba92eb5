/*
 * Shows each of two three-image usage guides at most once, using a flag cached in `AppCacheUtil`.
 * Both methods follow the same path: they check the flag, list three image resource IDs in display
 * order, and open a `UseGuideDialog` on the activity if it is still reachable. They then clear the
 * flag so later calls do nothing.
 */
package com.bravivio.qualitycheck.utils

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.widget.dialog.UseGuideDialog
import com.lxj.xpopup.core.PopupInfo
import java.lang.ref.WeakReference

object AppUseGuide {

    fun showHomeUseGuide(context: WeakReference<Activity>) {
        if (AppCacheUtil.showHomeUseGuide()) {
            val list = ArrayList<Int>()
            list.add(R.mipmap.ic_home_use_guide_one)
            list.add(R.mipmap.ic_home_use_guide_two)
            list.add(R.mipmap.ic_home_use_guide_three)
            context.get()?.let {
                val popupInfo = PopupInfo()
                // A zero animation duration makes the guide appear at once, with no transition.
                popupInfo.animationDuration = 0
                val popupView: BasePopupView = UseGuideDialog(it)
                    .setData(list)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            // The flag is cleared even when the weak reference was already empty, so in that case
            // the guide is never shown.
            AppCacheUtil.setShowHomeUseGuide(false)
        }
    }

    fun showScoreUseGuide(context: WeakReference<Activity>) {
        if (AppCacheUtil.showScoreUseGuide()) {
            val list = ArrayList<Int>()
            list.add(R.mipmap.ic_score_use_guide_one)
            list.add(R.mipmap.ic_score_use_guide_two)
            list.add(R.mipmap.ic_score_use_guide_three)
            context.get()?.let {
                val popupInfo = PopupInfo()
                popupInfo.animationDuration = 0
                val popupView: BasePopupView = UseGuideDialog(it)
                    .setData(list)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            AppCacheUtil.setShowScoreUseGuide(false)
        }
    }
}
