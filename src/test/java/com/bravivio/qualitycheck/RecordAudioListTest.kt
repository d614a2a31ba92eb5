package com.bravivio.qualitycheck

import android.widget.ImageView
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
        val screen = Robolectric.buildActivity(RecordAudioListActivity::class.java, main.tapMore(main, 102, "录音")).setup().get()
        val list = screen.binding.audioListRecycler
        waitFor { !list.data.isNullOrEmpty() }
        @Suppress("UNCHECKED_CAST")
        val first = (list.data as List<ReserveRecordBeanItem>).first()
        val serverCount = synchronized(TestServer.server.state) { TestServer.server.state.bookRecordingList("1001", 102).size }
        assertEquals(serverCount, list.data!!.size)
        assert(screen.texts().contains(first.fileName))

        screen.row(list.recycleView, 0).findViewById<android.view.View>(R.id.tv_delete)!!.performClick()
        waitFor { screen.texts().contains("录音删除后不可恢复，确认删除吗？") }
        screen.clickText("删除")
        waitFor { list.data!!.size == serverCount - 1 }
        assertFalse(synchronized(TestServer.server.state) { TestServer.server.state.bookRecordings.containsKey(first.id) })

        screen.clickText("邀请同事上传")
        waitFor { screen.texts().any { it.startsWith("密码：") } }
        assertNotNull(screen.window.decorView.findViewById<ImageView>(R.id.iv_bar_code)!!.drawable)
    }
}
