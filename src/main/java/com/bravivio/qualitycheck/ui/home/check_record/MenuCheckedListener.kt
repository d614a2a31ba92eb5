/*
 * Switches the image detail screen between its audio pane and its remark pane when the radio
 * selection changes. Any checked id other than the audio button shows the remark pane.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.widget.RadioGroup
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

/**
 * 录音 / 备注 切换
 */
class MenuCheckedListener(private val activity: CheckRecordImageDetailActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.binding.apply {
            // Only one pair shows at a time: either the audio list with its record control, or the
            // remark text with its edit button.
            if (checkedId == R.id.rb_audio) {
                srlAudioRefresh.visible()
                flRecord.visible()
                nsvRemark.gone()
                tvEditRemark.gone()
            } else {
                srlAudioRefresh.gone()
                flRecord.gone()
                nsvRemark.visible()
                tvEditRemark.visible()
            }
        }
    }
}
