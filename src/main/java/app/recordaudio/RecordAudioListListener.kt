/*
 * Handles list-screen interactions for recorded audio. Pull-to-refresh reloads records for the
 * activity's hotel company and flow ids. Taps on a row's child views open the summary, recognition
 * or delete dialogs, retry recognition, or start playback. Permission rationale requests are
 * answered with a dialog that lists the needed permissions. Each dialog gets a fresh PopupInfo
 * before show(), and saving or deleting goes through BookSummarySaveListener or
 * DeleteConfirmListener.
 */
package app.recordaudio

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravivio.baselibrary.widget.ry_swipe.SwipeMenuLayout
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.ReserveRecordBeanItem
import com.bravivio.qualitycheck.ui.home.record_audio.RecordAudioListActivity
import com.bravivio.qualitycheck.utils.AudioPlayerUtil
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import com.bravivio.qualitycheck.widget.dialog.PermissionDialog
import com.bravivio.qualitycheck.utils.permission.PermissionRationaleCallback
import com.bravivio.qualitycheck.utils.permission.PermissionExplainScope
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.StringUtils

class RecordAudioListListener(private val activity: RecordAudioListActivity, mode: Int = 0) : OnRefreshListener, OnItemChildClickListener,
    PermissionRationaleCallback {

    override fun showPermissionRationale(
        scope: PermissionExplainScope, list: List<String>
    ) {
        // The dialog title is the app name followed by fixed text, and the dialog shows the
        // permission list it was given.
        scope.showReasonDialog(
            PermissionDialog(
                activity, StringUtils.getString(
                    R.string.app_name
                ) + "需要以下权限", list
            )
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.requestReserveRecordList(
            activity.hotelCompanyId, activity.flowId
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both casts assume the adapter holds only ReserveRecordBeanItem; any other item type
        // would throw ClassCastException here.
        val obj = adapter.data[position] as ReserveRecordBeanItem
        val adapterData = adapter.data as MutableList<ReserveRecordBeanItem>
        when (view.id) {
            R.id.tv_booking_summary -> {
                // The label lets the inner block reach this PopupInfo as this@holder, because
                // inside the dialog's apply, this refers to the dialog.
                PopupInfo().apply holder@{
                    isDismissOnTouchOutside = true
                    EditTextDialog(activity).setTitle("预定总结").setContent(obj.bookSummary)
                        .setListener(BookSummarySaveListener(activity, obj)).apply {
                            this.popupInfo = this@holder
                        }.show()
                }
            }

            R.id.tv_audio_identify_result -> {
                PopupInfo().apply holder@{
                    isDismissOnTouchOutside = true
                    // This is a read-only variant: editing is disabled and no save listener is
                    // set, so the dialog only displays the recognition result.
                    EditTextDialog(activity).showCloseIcon().showStatusLayout().canEditText(false)
                        .setTitle("录音识别").setContent(obj.asrResult).apply {
                            this.popupInfo = this@holder
                        }.show()
                }
            }

            R.id.tv_retry_identify -> {
                activity.viewModel.requestRetryAudioIdentify(obj.id)
            }

            R.id.tv_delete -> {
                // The row's swipe menu is closed before the confirm dialog opens; the cast assumes
                // that swipe_layout in this row is a SwipeMenuLayout.
                val swipeMenuLayout =
                    adapter.getViewByPosition(position, R.id.swipe_layout) as SwipeMenuLayout
                swipeMenuLayout.closeMenu()

                PopupInfo().apply holder@{
                    CommonOperationDialog(activity).setContent("录音删除后不可恢复，确认删除吗？")
                        .setOperationTip("删除", "取消")
                        .setCommonOperationDialogListener(DeleteConfirmListener(activity, obj))
                        .apply {
                            this.popupInfo = this@holder
                        }.show()
                }
            }

            R.id.iv_play_status -> {
                AudioPlayerUtil.apply {
                    // Order matters here. play receives the previous playing position before it is
                    // overwritten with the tapped one, and each tap binds a new listener tied to
                    // this position.
                    setPlayListener(PlayStatusListener(activity, adapterData, position))
                    play(obj.ossUrl, activity.playingPosition, position)
                    activity.playingPosition = position
                }
            }
        }
    }
}
