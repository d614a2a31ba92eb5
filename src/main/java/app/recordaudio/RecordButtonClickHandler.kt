/*
 * Toggles recording from the record button. A running recorder is stopped. Otherwise, the
 * microphone permission is requested and the result is handed to RecordPermissionCallback along
 * with the recorder and 1.
 */
package app.recordaudio

import android.Manifest
import android.view.View
import app.checkrecord.listener.RecordPermissionCallback
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.utils.permission.PermissionRequester
import com.bravivio.qualitycheck.utils.permission.ForwardToSettingsCallback

class RecordButtonClickHandler(private val activity: RecordAudioListActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing happens while the activity has no recorder.
        activity.recordUtil?.let {
            if (it.isRecording) {
                it.stopRecord()
            } else {
                PermissionRequester(activity)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .apply {
                        // The rationale uses RecordAudioListListener's permission dialog, and
                        // denied permissions that are forwarded to settings get a dialog that
                        // points the user there.
                        rationaleCallback = RecordAudioListListener(activity)
                        forwardCallback = ForwardToSettingsCallback { scope, deniedList ->
                            scope.showForwardToSettingsDialog(deniedList, "您需要去设置中手动开启以下权限", "去设置")
                        }
                    }
                    .request(RecordPermissionCallback(it, 1))
            }
        }
    }
}
