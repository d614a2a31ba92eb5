/*
 * Drives CheckRecordImageDetailActivity from its view model: selecting an image highlights it and
 * requests that image's recordings and remark. One observer per mode handles each LiveData. Image
 * pages fill the adapter and pick an image on the first page, and detail results fill the
 * recording list and remark. An uploaded recording is saved against the current image. A
 * successful save, delete or recognition edit re-requests the current image's detail, while a
 * saved image reloads the list from page one.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailBean
import com.bravivio.qualitycheck.model.bean.QualityCheckRecordImageDetailListBean
import com.bravivio.qualitycheck.model.bean.UploadSuccessBean
import com.bravivio.qualitycheck.utils.MediaPlayerAudioPlayUtil

/** 当前选中图片的id，未选中为 -1 */
internal fun CheckRecordImageDetailActivity.currentImageId(): Int =
    (imageAdapter.data.getOrNull(currentImagePosition) as? QualityCheckRecordImageDetailListBean.Data)?.id ?: -1

/** 选中第 [index] 张图片，加载它的录音和备注 */
internal fun CheckRecordImageDetailActivity.selectImage(index: Int) {
    // Both the activity's and the adapter's position change, and notifyDataSetChanged redraws
    // every row so the highlight moves.
    currentImagePosition = index
    imageAdapter.selectedPosition = index
    imageAdapter.notifyDataSetChanged()
    // Stops playback so a recording of the previous image does not keep playing.
    MediaPlayerAudioPlayUtil.stop()
    // currentImageId reads the position set above, so this must come last; an index outside the
    // data yields -1, which is sent as is.
    getViewModel().requestQualityCheckRecordImageDetail(currentImageId())
}

/**
 * 图片详情页的数据订阅：0 图片列表 1 录音列表 2 备注 3 录音上传 4 录音保存 5 录音删除 6 图片保存 7 识别结果修改
 */
class ImageDetailObserver(private val activity: CheckRecordImageDetailActivity, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = activity.getViewModel()
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<QualityCheckRecordImageDetailListBean.Data>
                // Page one replaces the adapter data; later pages append.
                if (activity.pageNo == 1) {
                    activity.imageAdapter.setList(list)
                } else {
                    activity.imageAdapter.addData(list)
                }
                // A page with fewer than 20 items, for example 7, ends paging; a page of exactly
                // 20 leaves load-more open, so one more, empty, page is needed to end it.
                if (list.size < 20) {
                    activity.imageAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    activity.imageAdapter.loadMoreModule.loadMoreComplete()
                }
                // Selection happens only on a first-page load with data.
                if (activity.pageNo == 1 && activity.imageAdapter.data.isNotEmpty()) {
                    // The first load uses the activity's position and later reloads keep the
                    // current selection; coerceIn clamps it, so position 5 with 3 images selects
                    // index 2.
                    val index = if (activity.currentImagePosition == -1) activity.position else activity.currentImagePosition
                    activity.selectImage(index.coerceIn(0, activity.imageAdapter.data.size - 1))
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<QualityCheckRecordImageDetailBean.Recording>
                // The refresh indicator stops before the list is replaced; an empty list shows the
                // empty state instead of the content.
                activity.binding.srlAudioRefresh.finishRefresh()
                activity.audioListAdapter.setList(list)
                if (list.isEmpty()) {
                    activity.binding.slAudioStatus.showEmptyContent()
                } else {
                    activity.binding.slAudioStatus.showContent()
                }
            }
            // A null remark clears the text.
            2 -> activity.binding.tvRemark.text = value as String?
            3 -> {
                val bean = value as UploadSuccessBean
                // The file name is the part after the last '/', so a URL ending in /a/b.mp3 gives
                // b.mp3, and a URL without '/' is used whole.
                viewModel.saveCheckRecordAudio(
                    bean.duration,
                    bean.fileUrl.substringAfterLast('/'),
                    bean.fileUrl,
                    activity.currentImageId()
                )
            }
            4 -> {
                // Loading is dismissed on both outcomes; only a failure shows a toast.
                activity.dismissLoading()
                if (value == true) {
                    viewModel.requestQualityCheckRecordImageDetail(activity.currentImageId())
                } else {
                    ToastUtils.showShort("录音保存失败")
                }
            }
            // Failures here are silent; only a true value triggers the reload.
            5, 7 -> {
                if (value == true) {
                    viewModel.requestQualityCheckRecordImageDetail(activity.currentImageId())
                }
            }
            6 -> {
                if (value == true) {
                    // pageNo is reset first so the reply is handled by mode 0 as a first page,
                    // replacing the list and reselecting an image.
                    activity.pageNo = 1
                    activity.requestImageList()
                }
            }
        }
    }
}
