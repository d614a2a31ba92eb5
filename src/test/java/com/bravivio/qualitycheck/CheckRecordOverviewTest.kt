package com.bravivio.qualitycheck

import androidx.recyclerview.widget.RecyclerView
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
        waitFor { screen.texts().any { it.startsWith("已分类图片") } }
        val front = synchronized(TestServer.server.state) { TestServer.server.state.frontPage(102, "1001") }
        assertTrue(screen.texts().contains("未分类图片（${front["unclassifiedSize"]}张）"))
        val unsorted = screen.binding.ryUnSortImage.recycleView.adapter as RecyclerView.Adapter<*>
        assertEquals((front["unclassifiedImages"] as List<*>).size, unsorted.itemCount)
        @Suppress("UNCHECKED_CAST")
        val sorted = screen.binding.rySortImage.data as List<CheckRecordIndexBean.ClassifiedImage>
        assertTrue(sorted.any { it.checkImageTypeName == "客房" && it.amount >= 1 })
    }
}
