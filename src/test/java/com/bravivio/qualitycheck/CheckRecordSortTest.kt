/*
 * Tests the sort manager against TestServer: moving an unsorted photo into a category, opening the
 * detail from the list, adding a photo there, and deleting and then un-categorising a category's
 * photos. Each step acts on the screen and then waits until both the server's image counts for
 * flow 102 and the list's adapter agree with the expected numbers. The screens are chained by
 * building each activity from the intent that the previous one started. The first test deletes the
 * photo it added directly from the server state, so later tests start from the same counts.
 */
package com.bravivio.qualitycheck

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean
import com.bravivio.qualitycheck.model.bean.CheckRecordIndexBean
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordActivity
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageDetailActivity
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordImageSortManagerActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckRecordSortTest {

    /**
     * Counts the server's flow-102 images with the given checkImageType; passing null counts the
     * unsorted ones.
     */
    private fun count(type: Int?) = synchronized(TestServer.server.state) {
        TestServer.server.state.images.values.count { it.flowId == 102 && it.checkImageType == type }
    }

    @Test
    fun selectedPhotoIsAddedToTheChosenCategory() {
        val main = openHome()
        val overview = Robolectric.buildActivity(CheckRecordActivity::class.java, main.tapMore(main, 102, "检查记录")).setup().get()
        waitFor { overview.texts().any { it.startsWith("未分类图片") } }
        overview.clickText("查看全部")
        val sort = Robolectric.buildActivity(CheckRecordImageSortManagerActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        val list = sort.binding.sortManagerList.recycleView
        waitFor { (list.adapter as RecyclerView.Adapter<*>).itemCount > 0 }
        val unsortedBefore = count(null)
        val lobbyBefore = count(1)
        // Opened from 查看全部, the list holds exactly the unsorted images.
        assertEquals(unsortedBefore, list.adapter!!.itemCount)
        sort.clickText("管理")
        sort.row(list, 0).performClick()
        // In 管理 mode, tapping a row selects it instead of opening it, so selectedIds must hold
        // only the id of the first adapter item.
        assertEquals(listOf(sort.binding.sortManagerList.adapter.data.first().let { (it as com.bravivio.qualitycheck.model.bean.CheckRecordDetailBean.Data).id }), sort.selectedIds)
        sort.binding.ivSortAdd.performClick()
        waitFor { sort.texts().contains("大堂") }
        // parent = true clicks the row that holds the 大堂 text, which is the view that receives the
        // item click.
        sort.clickText("大堂", parent = true)
        sort.clickText("保存")
        // For example, with 4 unsorted and 2 in type 1 before saving, the list must drop to 3 and
        // type 1 must reach 3.
        waitFor { count(1) == lobbyBefore + 1 && list.adapter!!.itemCount == unsortedBefore - 1 }

        // a tap opens the detail on the same list (not the photo in 大堂) and on the tapped photo
        sort.clickText("关闭")
        // With 管理 closed, a tap on row 1 starts the detail activity instead of selecting the row.
        sort.row(list, 1).performClick()
        val detail = Robolectric.buildActivity(CheckRecordImageDetailActivity::class.java, shadowOf(sort).nextStartedActivity).setup().get()
        val shown = sort.binding.sortManagerList.adapter.data.map { (it as CheckRecordDetailBean.Data).id }
        // The detail must list the same ids in the same order as the sort list, with position 1
        // selected to match the tapped row.
        waitFor { detail.imageAdapter.data.map { (it as QualityCheckRecordImageDetailListBean.Data).id } == shown && detail.imageAdapter.selectedPosition == 1 }
        // a photo added there is saved to the check record, unsorted
        val picked = File(detail.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        detail.binding.ivTakePhoto.performClick()
        waitFor { detail.texts().contains("从相册选择") }
        detail.clickText("从相册选择")
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // One photo left the unsorted set earlier and this one joins it, so the unsorted count is
        // back to unsortedBefore, and the detail list grows to the same size.
        waitFor { count(null) == unsortedBefore && detail.imageAdapter.data.size == unsortedBefore }
        // The newest flow-102 image, the one just added, is removed straight from the server
        // state, so that later tests start from the same data.
        synchronized(TestServer.server.state) { TestServer.server.state.run { deleteImages(listOf(images.values.filter { it.flowId == 102 }.maxOf { it.id })) } }
    }

    @Test
    fun categoryPhotoDeletedThenRestRemovedFromCategory() {
        val main = openHome()
        val overview = Robolectric.buildActivity(CheckRecordActivity::class.java, main.tapMore(main, 102, "检查记录")).setup().get()
        // Waits until the classified categories have arrived, since an empty list has no rows to
        // tap.
        waitFor { !overview.binding.rySortImage.data.isNullOrEmpty() }
        @Suppress("UNCHECKED_CAST")
        val rooms = (overview.binding.rySortImage.data as List<CheckRecordIndexBean.ClassifiedImage>).indexOfFirst { it.checkImageType == 2 }
        overview.row(overview.binding.rySortImage.recycleView, rooms).performClick()
        val sort = Robolectric.buildActivity(CheckRecordImageSortManagerActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        val list = sort.binding.sortManagerList.recycleView
        waitFor { list.adapter!!.itemCount > 0 }
        val inRooms = count(2)
        val unsortedBefore = count(null)
        // Opened from a category, the list shows exactly that category's images.
        assertEquals(inRooms, list.adapter!!.itemCount)

        sort.clickText("管理")
        sort.row(list, 0).performClick()
        sort.binding.ivDelete.performClick()
        sort.clickText("确认")
        // Deleting removes the image from the server, not just from the category; count(null) is
        // left unchanged, which the check at the end relies on.
        waitFor { count(2) == inRooms - 1 && list.adapter!!.itemCount == inRooms - 1 }

        sort.binding.tvSelectAll.performClick()
        // With every row selected, the label shows the count in parentheses, for example (2) when
        // 3 were present and 1 was deleted.
        assertEquals("(${inRooms - 1})", sort.binding.tvSelectAll.text.toString())
        sort.binding.ivSortRemove.performClick()
        sort.clickText("确认")
        // Removing the rest from the category moves them to unsorted; with inRooms 3, type 2 ends
        // at 0 and unsorted grows by 2.
        waitFor { count(2) == 0 && count(null) == unsortedBefore + inRooms - 1 }
    }
}
