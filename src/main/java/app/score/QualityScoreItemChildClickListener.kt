/*
 * Routes taps on the child views of a score row to that row's QualityScoreBean.Data. The remark
 * icon opens an edit dialog, and the camera icon opens the image detail screen with the item id.
 * The suit checkbox and the minus and plus buttons change the item in place and then save it
 * through QualityScoreActivity.saveScore.
 */
package app.score

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.XPopup
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

/**
 * 评分项子控件点击：备注、拍照、不适用、减分、加分
 */
class QualityScoreItemChildClickListener(val activity: QualityScoreActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val items = adapter.data as ArrayList<QualityScoreBean.Data>
        // position indexes the adapter's own data list, which is the same list handed to the
        // remark listener.
        val item = items[position]
        when (view.id) {
            R.id.iv_edit_remark -> {
                XPopup.Builder(activity)
                    .asCustom(
                        EditTextDialog(activity).setTitle("备注").setContent(item.remark)
                            .setListener(QualityScoreEditListener(items, position, activity))
                    )
                    .show()
            }
            R.id.iv_camera -> {
                ActivityUtils.startActivity(
                    Bundle().apply { putInt(AppConstants.BUNDLE_ID, item.id) },
                    CheckRecordImageDetailActivity::class.java
                )
            }
            R.id.rb_suit -> {
                // A checked box stores suit 0 and an unchecked box stores 1. The state is read
                // after the click has already toggled the box.
                item.suit = if ((view as CheckBox).isChecked) 0 else 1
                QualityScoreActivity.saveScore(activity, item)
            }
            R.id.st_min, R.id.st_add -> {
                // Only the first option is stepped; with no option the tap does nothing and
                // nothing is saved.
                val option = item.scoreOptionVOList?.firstOrNull() ?: return
                val current = option.score ?: 0.0
                // Steps by 1 and clamps the result. From a score of 4.0 with maxVal 5, plus gives
                // 5.0 and a second plus stays at 5.0. Minus clamps at minVal, or at 0 when minVal
                // is null. A null score counts as 0.0.
                option.score = if (view.id == R.id.st_add) {
                    minOf(current + 1, (option.maxVal ?: option.optionVal.toInt()).toDouble())
                } else {
                    maxOf(current - 1, (option.minVal ?: 0).toDouble())
                }
                QualityScoreActivity.saveScore(activity, item)
            }
        }
    }
}
