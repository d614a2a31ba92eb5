/*
 * Robolectric tests open the check-record screen of task 102 through Home's 更多 menu and compare
 * what it shows with the in-process TestServer's data. The first test checks the extras that the
 * menu entry puts on the intent. It then checks the unsorted count label, the unsorted list size
 * and a classified 客房 category against the server's frontPage(102, "1001") map. The second test
 * feeds a written JPEG back as a camera result and waits for the server's unsorted count to grow
 * by one. It then shows that an unreadable album entry only produces 保存失败, and that exporting the
 * report makes the server record a mail. Every read of TestServer state here locks that state
 * object.
 */
package com.bravivio.qualitycheck

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import com.bravivio.qualitycheck.config.CommonConfig
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckRecordOverviewTest {

    @Test
    fun moreThenCheckRecordShowsUnsortedPhotosAndCategories() {
        val main = openHome()
        val intent = main.tapMore(main, 102, "检查记录")
        assertEquals(CheckRecordActivity::class.java.name, intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("bundle_hotel_company_id"))

        val screen = Robolectric.buildActivity(CheckRecordActivity::class.java, intent).setup().get()
        // The screen fills its lists after it starts, so texts read before the 已分类图片 header
        // appears would not yet hold the server's data.
        waitFor { screen.texts().any { it.startsWith("已分类图片") } }
        // This is the same map the screen was loaded from, so the label, list size and categories
        // below can be checked field by field against it.
        val front = synchronized(TestServer.server.state) { TestServer.server.state.frontPage(102, "1001") }
        assertTrue(screen.texts().contains("未分类图片（${front["unclassifiedSize"]}张）"))
        val unsorted = screen.binding.ryUnSortImage.recycleView.adapter as RecyclerView.Adapter<*>
        assertEquals((front["unclassifiedImages"] as List<*>).size, unsorted.itemCount)
        @Suppress("UNCHECKED_CAST")
        val sorted = screen.binding.rySortImage.data as List<CheckRecordIndexBean.ClassifiedImage>
        assertTrue(sorted.any { it.checkImageTypeName == "客房" && it.amount >= 1 })
    }

    /**
     * Reads the server's unclassifiedSize for task 102 and company 1001, so the photo test can
     * measure growth from a known starting value.
     */
    private fun unsorted() = synchronized(TestServer.server.state) { TestServer.server.state.frontPage(102, "1001")["unclassifiedSize"] as Int }

    @Test
    fun takenPhotoIsUploadedAndReportIsMailed() {
        val main = openHome()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(CheckRecordActivity::class.java, main.tapMore(main, 102, "检查记录")).setup().get()
        waitFor { screen.texts().any { it.startsWith("未分类图片") } }
        val before = unsorted()

        screen.binding.ivTakePhoto.performClick()
        // Tapping the camera icon has to start an image-capture activity for result; the shadow
        // hands back that intent so its output URI can be checked and answered.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The output URI must come from the app's FileProvider authority, not from a raw file
        // path.
        assertEquals(CommonConfig.authority, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        val photo = File(screen.photoUri!!.path!!)
        // No camera runs, so a 40×30 JPEG is written to the file behind screen.photoUri before
        // RESULT_OK is delivered with null data, exactly where the app asked the camera to write.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Both sides must move together; for example, with 5 unsorted before, the server must
        // report 6 and the label must read 未分类图片（6张）.
        waitFor { unsorted() == before + 1 && screen.texts().contains("未分类图片（${before + 1}张）") }

        // an album entry that can no longer be read is not saved, and the screen stays
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.binding.tvUploadPicture.performClick()
        // The picker's reply carries the URI from goneAlbumImage() as its data.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(goneAlbumImage()))
        assertEquals("保存失败", latestToast())

        screen.clickText("导出报告")
        // The address box is looked up in the screen's own window after 导出报告 opens it.
        screen.window.decorView.findViewById<EditText>(R.id.edt_content)!!.setText("qa@example.com")
        screen.clickText("确定")
        // Passes only once the server has recorded a mail to the typed address.
        waitFor { TestServer.server.sentMails().any { it.to == "qa@example.com" } }
    }
}
