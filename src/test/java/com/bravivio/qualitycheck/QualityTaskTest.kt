/*
 * Tests Home's task-row buttons end to end against TestServer. The covered flows are continuing a
 * sheet and submitting it, viewing a score result, handing a task to a colleague, and mailing a
 * report. They also include an item's photos, remark and voice notes, and the sheet's rules,
 * paging and a failing submit. Views are found by walking the visible tree after a forced layout,
 * and taps go to the last match so that popups drawn over the screen win. Started activities are
 * read from the application's shadow and then built with Robolectric. Tests that change server
 * data restore it at their end under synchronized(server.state).
 */
package com.bravivio.qualitycheck

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.qualitycheck.ui.MainActivity
import com.bravivio.qualitycheck.ui.home.HomeFragment
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.ui.home.score_result.QualityScoreResultActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Jobs 7–12: the task rows of Home, from the row's buttons to the server. */
@RunWith(RobolectricTestRunner::class)
class QualityTaskTest {
    /**
     * A getter, so every use reads TestServer.server afresh.
     */
    private val server get() = TestServer.server

    /**
     * Returns every visible view that matches, parents before children in child order; a view that
     * is not VISIBLE hides its whole subtree.
     */
    private fun Activity.views(match: (View) -> Boolean): List<View> {
        layoutNow()
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (match(v)) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    private fun Activity.tapText(text: String) {
        // The last match is taken because later views, such as a dialog's, lie above the screen's
        // own.
        views { it is TextView && it.text.toString() == text }.last().performClick()
        waitFor { true }
    }

    /** Taps the row of the list item showing [text] (a BRVAH item click). */
    private fun Activity.tapRow(text: String) {
        // Climbs from the matched text up to the direct child of a RecyclerView, which is the item
        // view that carries the item click.
        var v: View = views { it is TextView && it.text.toString() == text }.last()
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        waitFor { true }
    }

    /** Taps the button [id] on Home's row of task [title]. */
    private fun MainActivity.tapRowButton(title: String, id: Int) {
        // Works only on the Home fragment's task list; a title that is missing gives index −1, no
        // view holder, and the !! fails.
        val home = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = home.binding.ryHotel.recycleView
        // Rows exist as view holders only after a layout pass.
        layoutNow()
        val rows = home.binding.ryHotel.adapter.data
        val pos = rows.indexOfFirst { (it as com.bravivio.qualitycheck.model.bean.MyTaskListBean.Data).title == title }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    /**
     * Starts from any activity are read from the application's shadow, so the caller needs no
     * reference to the activity.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * getValue throws for an id the server does not hold.
     */
    private fun task(id: Int) = synchronized(server.state) { server.state.tasks.getValue(id) }

    /** Home row 继续 of task 102 → sheet menu → 前厅; returns the screen the app asked for. */
    private fun continueTask102(): Intent {
        val main = openHome()
        // On task 102, the right button opens a sheet menu whose entries include 客房 and 前厅.
        main.tapRowButton(task(102).title, R.id.st_operation_right)
        waitFor { main.texts().contains("客房") }
        main.tapRow("前厅")
        return nextStarted()
    }

    @Test
    fun continueTaskEditsAndSubmitsTheSheet() {
        val intent = continueTask102()
        // The chosen sheet reaches the score screen as bundle_id 102 and bundle_score_type 前厅.
        assertEquals(102, intent.getIntExtra("bundle_id", 0))
        assertEquals("前厅", intent.getStringExtra("bundle_score_type"))

        val score = Robolectric.buildActivity(QualityScoreActivity::class.java, intent).setup().get()
        waitFor { score.texts().contains("大堂地面干净、无污渍") }
        // −1 on the first item (5 → 4) is saved through checkScore/suspend and shown after the reload
        val item = task(102).items.first { it.content == "大堂地面干净、无污渍" }
        // The row is the parent of the TextView showing the item's content; its −/+ buttons live
        // there.
        val row = score.views { it is TextView && it.text.toString() == item.content }.first().parent as View
        row.findViewById<View>(R.id.st_min)!!.performClick()
        // The server's first option must go from 5.0 to 4.0, and the reloaded screen must show 4.
        waitFor { item.options[0].score == 4.0 && score.texts().contains("4") }

        score.findViewById<View>(R.id.tv_submit)!!.performClick()
        waitFor { score.texts().contains("是否确认提交？") }
        score.tapText("确认")
        waitFor { score.isFinishing }
        // A submitted sheet moves the task to status 4.
        assertEquals(4, task(102).status)
        // Puts back status 3 and the score of 5 so that the other tests see the same sheet.
        synchronized(server.state) { task(102).status = 3; item.options[0].score = 5.0 }
    }

    @Test
    fun scoreResultShowsTheReport() {
        val main = openHome()
        // On finished task 103, the right button goes straight to the result screen with no menu.
        main.tapRowButton(task(103).title, R.id.st_operation_right)
        val intent = nextStarted()
        assertEquals(QualityScoreResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(QualityScoreResultActivity::class.java, intent).setup().get()
        waitFor { result.texts().contains("大堂") }
        assertTrue(result.texts().containsAll(listOf(task(103).title, "张伟", "2024-09-30", "前厅", "客房卫生")))
    }

    @Test
    fun handOverMovesTheTaskToAColleague() {
        val main = openHome()
        val title = task(101).title
        // On task 101, the middle button lists colleagues to hand the task to.
        main.tapRowButton(title, R.id.st_operation_middle)
        waitFor { main.texts().contains("李检查") }
        main.tapRow("李检查")
        // Once the task is reassigned it leaves this inspector's Home list, and the server shows
        // inspector 2.
        waitFor { !main.texts().contains(title) }
        assertEquals(2, task(101).inspectorId)
        // Hands the task back to inspector 1 for the other tests.
        synchronized(server.state) { task(101).inspectorId = 1 }
    }

    @Test
    fun reportIsSentToTheCachedEmail() {
        // The cached email must appear already filled in the send dialog.
        AppCacheUtil.saveEmail("zhangwei@bravivio.example")
        val main = openHome()
        main.tapRowButton(task(103).title, R.id.st_operation_middle)
        waitFor { main.texts().contains("zhangwei@bravivio.example") }
        main.tapText("发送")
        // The mail must go to that address with a subject that starts with the task title.
        waitFor { server.sentMails().any { it.to == "zhangwei@bravivio.example" && it.subject.startsWith(task(103).title) } }
        // The dialog closes after sending.
        assertTrue(main.texts().none { it == "发送" })
    }

    @Test
    fun itemPhotosRemarkAndVoiceNotes() {
        val score = Robolectric.buildActivity(QualityScoreActivity::class.java, continueTask102()).setup().get()
        val item = task(102).items.first { it.content == "大堂地面干净、无污渍" }
        waitFor { score.texts().contains(item.content) }
        (score.views { it is TextView && it.text.toString() == item.content }.first().parent as View)
            .findViewById<View>(R.id.iv_camera)!!.performClick()
        // The photo screen is opened for the item, with the item id as bundle_id.
        val intent = nextStarted()
        assertEquals(item.id, intent.getIntExtra("bundle_id", 0))
        val detail = Robolectric.buildActivity(CheckRecordImageDetailActivity::class.java, intent).setup().get()
        // The item's existing photo, whose notes and remark are exercised below.
        val photo = synchronized(server.state) { server.state.images.values.first { it.scoreId == item.id } }
        // Reads the server's recordings of that photo afresh on each call.
        fun recordings() = synchronized(server.state) { server.state.recordings.values.filter { it.imageId == photo.id } }
        waitFor { detail.texts().contains("地面问题说明.wav") }

        // play the voice note
        val url = recordings().first().url
        // Robolectric's ShadowMediaPlayer only plays sources with registered info; this one lasts
        // 2000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(2000, 0))
        detail.views { it.id == R.id.iv_play_status }.first().performClick()
        // The tapped note is marked as playing in the adapter's data.
        assertTrue((detail.audioListAdapter.data.first() as QualityCheckRecordImageDetailBean.Recording).isPlaying)

        // remark, saved on the photo's own id
        detail.click(R.id.rb_remark) // 备注 shows the remark in place of the voice notes
        detail.binding.tvEditRemark.performClick()
        waitFor { detail.texts().contains("备注") }
        detail.views { it.id == R.id.edt_content }.first().let { (it as TextView).text = "地面有水渍" }
        detail.tapText("保存")
        // The remark is saved on the photo's server record and shown in tvRemark.
        waitFor { photo.remark == "地面有水渍" && detail.binding.tvRemark.text.toString() == "地面有水渍" }
        assertTrue(detail.texts().contains("地面有水渍") && !detail.texts().contains("地面问题说明.wav"))
        detail.click(R.id.rb_audio)

        // record a voice note: AudioRecord → wav → upload → recording save
        detail.binding.ivToRecord.performClick()
        // The first tap only asks for RECORD_AUDIO; the test grants it and passes the answer back
        // by hand.
        val asked = shadowOf(detail).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(detail.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // Waits until the activity's recorder has really started, then records for 600 ms before
        // the second tap stops it.
        waitFor { detail.audioRecordUtil!!.isRecording }
        Thread.sleep(600)
        detail.binding.ivToRecord.performClick()
        // Stopping uploads the file and saves a second recording, which the list must then show.
        waitFor { recordings().size == 2 && detail.audioListAdapter.data.size == 2 }
        assertTrue(recordings().last().url.endsWith(".wav"))

        // edit the recognised text, retry the recognition
        val added = recordings().last()
        // The last tv_edt belongs to the newest note, the one just recorded.
        detail.views { it.id == R.id.tv_edt }.last().performClick()
        waitFor { detail.texts().contains("识别结果") }
        (detail.views { it.id == R.id.edt_content }.first() as TextView).text = "地面有积水"
        detail.tapText("保存")
        // the list reloads after the edit: wait for it, or its answer may land after the reload below
        waitFor { (detail.audioListAdapter.data.last() as QualityCheckRecordImageDetailBean.Recording).asrResult == "地面有积水" }
        // recognition failed: tapping the photo reloads its notes, 重试 asks again
        synchronized(server.state) { added.asrResult = null; added.asrStatus = 2 }
        // Tapping photo 0 reloads its notes, which now carry the failed state and so show 重试.
        detail.binding.ryImageDetail.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { detail.views { it.id == R.id.tv_retry_identify }.isNotEmpty() }
        detail.views { it.id == R.id.tv_retry_identify }.last().performClick()
        // The retry is done once the server holds a recognised text again.
        waitFor { added.asrResult != null }

        // delete it again
        waitFor { detail.views { it.id == R.id.tv_delete }.isNotEmpty() }
        // The last delete button is the new note's; after 删除, the server and the list are back to
        // one note.
        detail.views { it.id == R.id.tv_delete }.last().performClick()
        waitFor { detail.texts().contains("是否删除该录音？") }
        detail.tapText("删除")
        waitFor { recordings().size == 1 && detail.audioListAdapter.data.size == 1 }

        // add a photo from the album: upload → checkImage/save with the item's id
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // The Base64 constant is decoded into picked.png, which serves as the album pick.
        picked.writeBytes(android.util.Base64.decode(PNG_1PX, android.util.Base64.DEFAULT))
        detail.binding.ivTakePhoto.performClick()
        waitFor { detail.texts().contains("从相册选择") }
        detail.tapText("从相册选择")
        val pick = shadowOf(detail).nextStartedActivityForResult
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The original photo plus the picked one.
        waitFor { detail.imageAdapter.data.size == 2 }
        // an album entry that can no longer be read is not saved, and the screen stays
        Thread.sleep(600)
        detail.binding.ivTakePhoto.performClick()
        waitFor { detail.texts().contains("从相册选择") }
        detail.tapText("从相册选择")
        // The picker's reply carries the URI from goneAlbumImage(); only 保存失败 must follow, and the
        // check at 681 shows no photo was added.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(goneAlbumImage()))
        assertEquals("保存失败", latestToast())
        // and one from the camera, written where the app asked
        Thread.sleep(600)
        detail.binding.ivTakePhoto.performClick()
        waitFor { detail.texts().contains("拍照") }
        detail.tapText("拍照")
        val shot = shadowOf(detail).nextStartedActivityForResult
        // No camera runs, so the picked bytes are copied to the path behind detail.imageUri before
        // RESULT_OK is delivered with null data.
        File(detail.imageUri!!.path!!).writeBytes(picked.readBytes())
        shadowOf(detail).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitFor { detail.imageAdapter.data.size == 3 }
        val photos = synchronized(server.state) { server.state.images.values.filter { it.scoreId == item.id } }
        // Three photos are saved for the item: the original, the album pick and the camera shot.
        assertEquals(3, photos.size)
        // Deletes every photo but the original and clears its remark, so that later tests see the
        // starting data.
        synchronized(server.state) { server.state.deleteImages(photos.map { it.id }.filter { it != photo.id }); photo.remark = null }
    }

    /**
     * openHome() logs in and prepares the upload and provider setup, then the sheet is started
     * directly with the extras that the menu would send.
     */
    private fun openSheet(taskId: Int, sheet: String): QualityScoreActivity {
        openHome()
        val intent = Intent(RuntimeEnvironment.getApplication(), QualityScoreActivity::class.java)
            .putExtra("bundle_id", taskId).putExtra("bundle_score_type", sheet).putExtra("bundle_title", task(taskId).title)
        return Robolectric.buildActivity(QualityScoreActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the row holding the first visible TextView that shows this content.
     */
    private fun QualityScoreActivity.rowOf(content: String) =
        views { it is TextView && it.text.toString() == content }.first().parent as View

    @Test
    fun sheetRulesBoundsNotSuitableSelectCategoriesPagingAndSubmitFailure() {
        val score = openSheet(102, "前厅")
        val items = task(102).items
        val floor = items.first { it.content == "大堂地面干净、无污渍" }
        waitFor { score.texts().contains(floor.content) }
        // the catalog row 环境 shows its title once and no −/+
        val catalog = score.views { it is TextView && it.text.toString() == "环境" }.single().parent.parent as View
        assertTrue(!catalog.findViewById<View>(R.id.st_min)!!.isShown)
        // + stops at the maximum (5), not-suitable is saved as suit = 0
        score.rowOf(floor.content).findViewById<View>(R.id.st_add)!!.performClick()
        score.rowOf(floor.content).findViewById<View>(R.id.rb_suit)!!.performClick()
        waitFor { floor.suit == 0 }
        assertEquals(5.0, floor.options[0].score)
        // single select keeps one option
        val light = items.first { it.content == "大堂照明设施完好" }
        // Choosing 部分损坏(1) clears the other options, including option 0's earlier 3.0, leaving
        // [null, 1.0, null].
        score.views { it is TextView && it.text.toString() == "部分损坏(1)" }.first().performClick()
        waitFor { light.options.map { it.score } == listOf(null, 1.0, null) }
        // remark through EditTextDialog
        score.rowOf(floor.content).findViewById<View>(R.id.iv_edit_remark)!!.performClick()
        waitFor { score.texts().contains("备注") }
        (score.views { it.id == R.id.edt_content }.first() as TextView).text = "边角有灰"
        score.tapText("保存")
        waitFor { floor.remark == "边角有灰" }
        // category drawer
        score.binding.scoreBottomMenu.categoryIcon.performClick()
        waitFor { score.texts().contains("2、前台服务") }
        score.tapRow("2、前台服务")
        waitFor { score.texts().contains("员工主动问候客人") && !score.texts().contains(floor.content) }
        // Restores suit, remark and the light item's options, with option 0 back at 3.0.
        synchronized(server.state) { floor.suit = null; floor.remark = null; light.options.forEach { it.score = null }; light.options[0].score = 3.0 }

        // paging: 客房卫生 spans two pages
        val room = openSheet(102, "客房")
        // The 客房 sheet starts on page 1 of 2; next page shows 浴巾清洁、无污渍 and 2/2.
        waitFor { room.binding.scoreBottomMenu.pageNumberText.text.toString() == "1/2" }
        room.binding.scoreBottomMenu.nextPageIcon.performClick()
        waitFor { room.views { it is TextView && it.text.toString() == "浴巾清洁、无污渍" }.isNotEmpty() && room.binding.scoreBottomMenu.pageNumberText.text.toString() == "2/2" }

        // submitting a finished task fails and the screen stays
        val done = openSheet(103, "前厅")
        waitFor { done.texts().contains(floor.content) }
        done.binding.toolbarView.tvSubmit.performClick()
        done.tapText("确认")
        // The pause gives the failing submit time to answer before the check that the screen did
        // not finish.
        Thread.sleep(500); waitFor { true }
        assertTrue(!done.isFinishing)
    }
}

/**
 * The bytes written to picked.png for the album and camera steps.
 */
private const val PNG_1PX = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
