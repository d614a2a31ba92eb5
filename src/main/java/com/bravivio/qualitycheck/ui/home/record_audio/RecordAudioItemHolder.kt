/*
 * Binds one reservation recording to a list row: its name, creation time, formatted duration, a
 * play or pause icon, and a speech-recognition status that decides whether the result and retry
 * views show. The shared recycler adapter calls it for each item, and it uses the activity's time
 * formatter.
 */
package com.bravivio.qualitycheck.ui.home.record_audio

import android.widget.TextView
import app.recordaudio.ItemRecordAudioBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem

/**
 * 预约录音列表条目
 */
class RecordAudioItemHolder(private val activity: RecordAudioListActivity) :
    CommonRecycleViewAdapter.Converter<ReserveRecordBeanItem> {

    override fun convert(holder: BaseViewHolder, item: ReserveRecordBeanItem) {
        holder.getBinding(ItemRecordAudioBinder).apply {
            title.text = item.fileName
            time.text = item.createTime
            // A missing or non-numeric duration string becomes 0L, so the row shows a zero
            // duration instead of failing. A numeric string such as "65000" goes to the formatter
            // as 65000L.
            recordDuration.text = activity.timeFormat.format(item.audioDuration?.toLongOrNull() ?: 0L)
            playStatusIcon.setImageResource(if (item.isPlaying) R.mipmap.ic_audio_pause else R.mipmap.ic_audio_play)
            // Status 1 shows the result link. Status 2 shows the error message, or a default text,
            // together with the retry button. Any other value counts as still recognising, with
            // both views hidden.
            when (item.asrStatus) {
                1 -> {
                    identifyTip.text = "识别成功"
                    audioIdentifyResult.visible()
                    retryIdentify.gone()
                }
                2 -> {
                    identifyTip.text = item.asrErrMsg ?: "识别失败"
                    audioIdentifyResult.gone()
                    retryIdentify.visible()
                }
                else -> {
                    identifyTip.text = "识别中..."
                    audioIdentifyResult.gone()
                    retryIdentify.gone()
                }
            }
            // The result view always gets the same fixed label; the recognised text itself never
            // goes into the row.
            audioIdentifyResult.text = "识别结果"
        }
        // The summary view is looked up by id rather than through the binding. A null or empty
        // summary shows a fixed placeholder.
        holder.getView<TextView>(R.id.tv_booking_summary).text =
            if (item.bookSummary.isNullOrEmpty()) "预定总结" else item.bookSummary
    }
}
