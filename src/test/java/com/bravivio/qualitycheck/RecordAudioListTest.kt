/*
 * Drives the recording list screen under Robolectric against the test server's state, one scenario
 * per test. Each test opens home, reaches the list through tapMore with 102 and "录音", waits for
 * the recycler's data, then acts on row views and dialogs. It checks the outcome both on screen
 * and in TestServer.server.state. The first test edits a summary, deletes a record after
 * confirming and creates an invite. The second records through a shadowed microphone, plays,
 * pauses and then makes an upload fail. The third refuses the microphone permission.
 */
package com.bravivio.qualitycheck

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import com.bravivio.qualitycheck.utils.AudioPlayerUtil
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordAudioListTest {

    @Test
    fun listDeleteWithConfirmAndInviteQrCode() {
        val main = openHome()
        // setup() takes the activity to resumed, so the list load has started but may not have
        // finished; that is why the test waits for data before reading it.
        val screen = Robolectric.buildActivity(RecordAudioListActivity::class.java, main.tapMore(main, 102, "录音")).setup().get()
        val list = screen.binding.audioListRecycler
        waitFor { !list.data.isNullOrEmpty() }
        @Suppress("UNCHECKED_CAST")
        val first = (list.data as List<ReserveRecordBeanItem>).first()
        // The expected count comes from the server's own list for company "1001" and flow 102,
        // read under the state's lock, so the screen's list must match it in size.
        val serverCount = synchronized(TestServer.server.state) { TestServer.server.state.bookRecordingList("1001", 102).size }
        assertEquals(serverCount, list.data!!.size)
        assert(screen.texts().contains(first.fileName))

        // Tapping the summary of row 0 opens an editor whose EditText and confirm button are found
        // from the window's decor view. The entered text must then show up on screen.
        screen.row(list.recycleView, 0).findViewById<android.view.View>(R.id.tv_booking_summary)!!.performClick()
        screen.window.decorView.findViewById<android.widget.EditText>(R.id.edt_content)!!.setText("两间大床房")
        screen.window.decorView.findViewById<android.view.View>(R.id.st_confirm)!!.performClick()
        waitFor { screen.texts().contains("两间大床房") }

        // Deleting asks first. Only after "删除" is clicked in the confirmation does the list shrink
        // by exactly one and the record with first.id leave bookRecordings.
        screen.row(list.recycleView, 0).findViewById<android.view.View>(R.id.tv_delete)!!.performClick()
        waitFor { screen.texts().contains("录音删除后不可恢复，确认删除吗？") }
        screen.clickText("删除")
        waitFor { list.data!!.size == serverCount - 1 }
        assertFalse(synchronized(TestServer.server.state) { TestServer.server.state.bookRecordings.containsKey(first.id) })

        // The invite count is taken before the click, and the check after it expects exactly one
        // new invite per click.
        val invites = synchronized(TestServer.server.state) { TestServer.server.state.invites.size }
        screen.clickText("邀请同事上传")
        waitFor { screen.texts().any { it.startsWith("密码：") } }
        assertEquals(invites + 1, synchronized(TestServer.server.state) { TestServer.server.state.invites.size })
        val qr = screen.window.decorView.findViewById<ImageView>(R.id.iv_bar_code)!!
        // layoutNow runs on every poll before the check that the QR ImageView has a drawable.
        waitFor { screen.layoutNow(); qr.drawable != null }
    }

    @Test
    fun recordUploadSaveThenPlayAndPause() {
        val main = openHome()
        // RECORD_AUDIO is granted up front so the record button records instead of asking for
        // permission, which the third test covers.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(RecordAudioListActivity::class.java, main.tapMore(main, 102, "录音")).setup().get()
        val list = screen.binding.audioListRecycler
        waitFor { !list.data.isNullOrEmpty() }
        val before = list.data!!.size

        // the microphone gives 100 bytes of 7 a read
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read claims 100 bytes whatever sizeInBytes is, so the recorder only ever
            // receives the value 7. The WAV check below relies on this.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                audioData.fill(7, offsetInBytes, offsetInBytes + 100)
                return 100
            }
        })
        screen.binding.ivToRecord.performClick()
        // Recording counts as started once the recorder reports isRecording and the timer text is
        // non-empty.
        waitFor { screen.recordUtil!!.isRecording && screen.binding.tvRecordTime.text.isNotEmpty() }
        Thread.sleep(600) // debounce of the record button
        screen.binding.ivToRecord.performClick()
        // The second click stops the recording. The list grows by one only once the new record is
        // there.
        waitFor { list.data!!.size == before + 1 }
        // The newest record is taken as first() of the server list, so that list must put the
        // latest entry first.
        val saved = synchronized(TestServer.server.state) { TestServer.server.state.bookRecordingList("1001", 102).first() }
        val wav = TestServer.server.state.fileAt(saved["ossUrl"].toString())!!.bytes
        // A WAV file begins with the ASCII tag RIFF, and its canonical header is 44 bytes. Every
        // byte after the header must therefore be a sample of 7.
        assertTrue(String(wav.copyOf(4)) == "RIFF")
        // the wav holds what was read and nothing else
        assertTrue(wav.size > 44 && wav.drop(44).all { it == 7.toByte() })
        // The fake source is cleared so the later recording in this test, and other tests, do not
        // inherit it.
        ShadowAudioRecord.clearSource()

        @Suppress("UNCHECKED_CAST")
        val item = (list.data as List<ReserveRecordBeanItem>).first()
        // Registers a 3000 ms media file for the item's URL so ShadowMediaPlayer can prepare and
        // play it. The 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.ossUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        screen.row(list.recycleView, 0).findViewById<android.view.View>(R.id.iv_play_status)!!.performClick()
        // The shared player state and the list item's own isPlaying flag must agree, both on play
        // and on pause.
        waitFor { AudioPlayerUtil.isPlaying && item.isPlaying }
        screen.row(list.recycleView, 0).findViewById<android.view.View>(R.id.iv_play_status)!!.performClick()
        waitFor { !AudioPlayerUtil.isPlaying && !item.isPlaying }

        // The finally block puts back the test server's upload URL so later tests upload normally
        // again.
        System.setProperty("qualitycheck.upload", "http://127.0.0.1:1/") // a closed port: the upload fails
        try {
            Thread.sleep(600) // debounce of the record button
            screen.binding.ivToRecord.performClick()
            waitFor { screen.recordUtil!!.isRecording }
            Thread.sleep(600)
            screen.binding.ivToRecord.performClick()
            // A dialog is showing right after the stop click. It must close once the upload fails,
            // leaving the toast "上传失败".
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
            assertEquals("上传失败", latestToast())
        } finally {
            System.setProperty("qualitycheck.upload", TestServer.server.uploadUrl)
        }
    }

    @Test
    fun refusedMicrophoneShowsRationaleAndDoesNotRecord() {
        val main = openHome()
        // Registering the MICROPHONE group with the label "麦克风" gives the rationale dialog a name
        // to list for RECORD_AUDIO.
        shadowOf(main.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = Manifest.permission_group.MICROPHONE
            nonLocalizedLabel = "麦克风"
        })
        val screen = Robolectric.buildActivity(RecordAudioListActivity::class.java, main.tapMore(main, 102, "录音")).setup().get()
        screen.binding.ivToRecord.performClick()
        // Without a grant, the click requests exactly RECORD_AUDIO. The test then answers that
        // request itself, using the same request code.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Rationale is set to true before the denial, so the screen shows the explanation dialog
        // checked below.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.messageText)!!.text.endsWith("需要以下权限"))
        assertEquals("麦克风", (dialog.findViewById<LinearLayout>(R.id.permissionsLayout)!!.getChildAt(0) as TextView).text)
        // Dismissing with the negative button must leave the recorder idle.
        dialog.findViewById<android.view.View>(R.id.negativeBtn)!!.performClick()
        waitFor { !dialog.isShowing }
        assertFalse(screen.recordUtil!!.isRecording)
    }
}
