/*
 * Binds one recording row of an audio list: the play or pause icon follows the playing flag, then
 * the name and creation time, a speech-recognition area picked by asrStatus, and a duration label.
 * Each item arrives as Any and is cast to Recording, so any other object type in the data list
 * throws ClassCastException when its row is bound.
 */
package com.bravivio.qualitycheck.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import java.text.SimpleDateFormat
import java.util.Locale
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

class CheckRecordDetailAudioListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_check_record_detail_audio_list) {

    /**
     * The format reads the number as milliseconds and prints only minutes and seconds, so 65000
     * becomes "01:05", and any whole hours are not shown.
     */
    private val durationFormat = SimpleDateFormat("mm:ss", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val recording = item as QualityCheckRecordImageDetailBean.Recording

        val ivPlayStatus = holder.getView<ImageView>(R.id.iv_play_status)
        val tvRecordDuration = holder.getView<TextView>(R.id.tv_record_duration)

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvEdt = holder.getView<TextView>(R.id.tv_edt)

        val llIdentifyFailure = holder.getView<LinearLayout>(R.id.ll_identify_failure)

        // The icon is set on every bind because holders are reused, and a stale icon from another
        // row would otherwise remain.
        if (recording.isPlaying) {
            ivPlayStatus.setImageResource(R.mipmap.ic_audio_pause)
        } else {
            ivPlayStatus.setImageResource(R.mipmap.ic_audio_play)
        }

        tvTitle.text = recording.recordName
        tvTime.text = recording.createTime

        // A status of 1 shows the recognised text, or hides the text view when the result is null
        // or empty; 2 shows the failure layout; any other value shows a pending message.
        when (recording.asrStatus) {
            1 -> {
                if (recording.asrResult.isNullOrEmpty()) {
                    tvContent.gone()
                } else {
                    tvContent.visible()
                    tvContent.text = recording.asrResult
                }
                llIdentifyFailure.gone()
            }
            2 -> {
                tvContent.gone()
                llIdentifyFailure.visible()
            }
            else -> {
                tvContent.visible()
                // The message tells the user that recognition is still in progress and to refresh
                // manually later.
                tvContent.text = "正在识别中，请稍后手动刷新识别结果"
                llIdentifyFailure.gone()
            }
        }

        // A null duration makes format throw IllegalArgumentException, and non-numeric text throws
        // NumberFormatException; both are caught, and the raw duration text is shown instead.
        try {
            tvRecordDuration.text = durationFormat.format(recording.audioDuration?.toLong())
        } catch (e: Exception) {
            tvRecordDuration.text = recording.audioDuration
        }
    }
}
