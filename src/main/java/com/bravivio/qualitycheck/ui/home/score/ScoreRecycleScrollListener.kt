/*
 * Slides ScoreAActivity's bottom menu up when the list scroll listener calls onShow and down when
 * it calls onHide, reading the menu from the activity's view binding.
 */
package com.bravivio.qualitycheck.ui.home.score

import com.bravivio.qualitycheck.utils.AppViewAnimateUtil
import com.bravivio.qualitycheck.widget.CommonRecycleView

class ScoreRecycleScrollListener(private val activity: ScoreAActivity) :
    CommonRecycleView.HideOrShowScrollListener() {
    override fun onShow() {
        AppViewAnimateUtil.slideUp(activity.mViewBinding.scoreBottomMenu.llBottomMenu)
    }

    override fun onHide() {
        AppViewAnimateUtil.slideDown(activity.mViewBinding.scoreBottomMenu.llBottomMenu)
    }
}
