/*
 * Handles the callbacks of the image detail screen, with mode choosing what each instance serves.
 * It reads and writes shared state on the activity, such as the page number, the selected audio
 * position and the pending camera URI. It sends audio edits, retries and deletions to the
 * activity's view model. Starting playback first clears the playing flag on every recording in the
 * activity's audio list.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.qualitycheck.utils.MediaPlayerAudioPlayUtil
import com.bravivio.qualitycheck.utils.pickImage
import com.bravivio.qualitycheck.utils.takePhoto
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

/**
 * 图片详情页的回调：0 录音子项点击 1 图片加载更多 2 图片点击 3 查看原图 4 录音刷新 5 拍照/相册选择
 */
class CheckRecordCallback(private val activity: CheckRecordImageDetailActivity, private val mode: Int) :
    OnItemChildClickListener, OnItemClickListener, OnLoadMoreListener, OnRefreshListener, OnSelectListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In mode 3 a child tap only selects the image at that position, and the items are not
        // treated as recordings.
        if (mode == 3) {
            activity.selectImage(position)
            return
        }
        val recording = adapter.getItem(position) as QualityCheckRecordImageDetailBean.Recording
        val viewModel = activity.getViewModel()
        when (view.id) {
            R.id.iv_play_status -> {
                // The new state is taken before the loop below clears every flag, including this
                // one. Tapping a playing item gives false and stops playback; tapping an idle one
                // gives true and plays it.
                val playing = !recording.isPlaying
                activity.audioListAdapter.data.forEach { (it as QualityCheckRecordImageDetailBean.Recording).isPlaying = false }
                if (playing) {
                    recording.isPlaying = true
                    activity.selectedAudioPosition = position
                    // When playback finishes, the flag is cleared and the list is redrawn.
                    MediaPlayerAudioPlayUtil.play(recording.recordUrl) {
                        recording.isPlaying = false
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    MediaPlayerAudioPlayUtil.stop()
                }
                // Redraws after either branch so that the cleared flags show.
                adapter.notifyDataSetChanged()
            }
            R.id.tv_edt -> XPopup.Builder(activity).asCustom(
                EditTextDialog(activity).setTitle("识别结果").setContent(recording.asrResult)
                    .setListener(object : EditTextDialog.EditTextDialogListener {
                        override fun save(content: String) {
                            // Sends the edited recognition text together with the recording id.
                            viewModel.modifyAudioIdentifyResult(content, recording.id)
                        }
                    })
            ).show()
            R.id.tv_retry_identify -> viewModel.requestCheckRecordRetryIdentifyRecord(recording.id)
            R.id.tv_delete -> XPopup.Builder(activity).asCustom(
                CommonOperationDialog(activity).setContent("是否删除该录音？").setOperationTip("删除", "取消")
                    .setCommonOperationDialogListener(object : CommonOperationDialog.CommonOperationDialogListener {
                        // Deletion is requested only after the user confirms.
                        override fun confirm() {
                            viewModel.deleteCheckRecordAudio(recording.id)
                        }
                    })
            ).show()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.selectImage(position)
    }

    override fun onLoadMore() {
        // The page number is advanced before the request, so the request asks for the next page.
        activity.pageNo++
        activity.requestImageList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // -1 means no image is selected, so the refresh indicator is closed at once; otherwise the
        // current image's detail is reloaded.
        if (activity.currentImagePosition == -1) {
            refreshLayout.finishRefresh()
        } else {
            activity.getViewModel().requestQualityCheckRecordImageDetail(activity.currentImageId())
        }
    }

    override fun onSelect(position: Int, text: String) {
        // Item 0 of the selection list opens the camera and keeps the returned URI on the activity
        // for the result. Any other item opens the album.
        if (position == 0) {
            activity.imageUri = activity.takePhoto(activity.requestCodeCamera)
        } else {
            activity.pickImage(activity.requestCodeAlbum)
        }
    }
}
