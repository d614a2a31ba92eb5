package app.recordaudio

import android.Manifest
import android.view.View
import app.checkrecord.listener.RecordPermissionCallback
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import permission.PermissionRequester

class RecordButtonClickHandler(private val activity: RecordAudioListActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.recordUtil?.let {
            if (it.isRecording) {
                it.stopRecord()
            } else {
                PermissionRequester(activity)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .apply {
                        rationaleCallback = RecordAudioListListener(activity)
                        forwardCallback = androidx.constraintlayout.core.state.c_2.f
                    }
                    .request(RecordPermissionCallback(it, 1))
            }
        }
    }
}
