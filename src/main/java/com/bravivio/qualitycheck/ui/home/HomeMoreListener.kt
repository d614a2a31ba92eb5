/*
 * Handles the two choices of the home task's "more" dialog by starting RecordAudioListActivity or
 * CheckRecordActivity. Both go through start, which passes the task's id as flow id, its company
 * as company id and its title, under the app's bundle keys.
 */
package com.bravivio.qualitycheck.ui.home

import android.content.Context
import android.content.Intent
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.ui.home.check_record.CheckRecordActivity
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.widget.dialog.HomeHotelOperationMoreDialog

/**
 * 首页任务 更多：录音 / 检查记录
 */
class HomeMoreListener(private val context: Context, private val task: MyTaskListBean.Data) :
    HomeHotelOperationMoreDialog.HomeHotelOperationMoreDialogListener {

    override fun audio() {
        start(RecordAudioListActivity::class.java)
    }

    override fun checkRecord() {
        start(CheckRecordActivity::class.java)
    }

    /**
     * Starts the activity from the context passed to the constructor, with no extra intent flags.
     */
    private fun start(clazz: Class<*>) {
        context.startActivity(Intent(context, clazz).apply {
            putExtra(AppConstants.BUNDLE_FLOW_ID, task.id)
            putExtra(AppConstants.BUNDLE_HOTEL_COMPANY_ID, task.company)
            putExtra(AppConstants.BUNDLE_TITLE, task.title)
        })
    }
}
