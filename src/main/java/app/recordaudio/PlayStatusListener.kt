/*
 * Mirrors audio player state into the list. Completion clears the activity's playing position.
 * Each status change marks only this listener's row with the reported state, clears every other
 * row, and then refreshes the whole recycler.
 */
package app.recordaudio

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.utils.AudioPlayerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayStatusListener(
    private val activity: RecordAudioListActivity, private val adapterData: List<ReserveRecordBeanItem>,
    private val position: Int
) : AudioPlayerUtil.PlayListener {
    override fun onComplete() {
        activity.playingPosition = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun playStatus(isPlay: Boolean) {
        // Runs on the Main dispatcher within the activity's lifecycle scope, so the item flags and
        // the refresh happen on the UI thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            adapterData.forEachIndexed { index, reserveRecordBeanItem ->
                if (position == index) {
                    adapterData[index].isPlaying = isPlay
                } else {
                    adapterData[index].isPlaying = false
                }
            }
            activity.binding.audioListRecycler.notifyDataSetChanged()
        }
    }
}
