/*
 * Function object that binds an existing list-item view to its generated view-binding class.
 */
package app.recordaudio

import android.view.View
import com.bravivio.qualitycheck.databinding.ItemRecordAudioListBinding

object ItemRecordAudioBinder : (View) -> ItemRecordAudioListBinding {
    override fun invoke(v: View): ItemRecordAudioListBinding {
        return ItemRecordAudioListBinding.bind(v)
    }
}
