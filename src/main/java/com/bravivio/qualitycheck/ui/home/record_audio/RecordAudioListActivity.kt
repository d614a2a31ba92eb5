/*
 * Loads and shows the recorded audio items for one hotel company and flow, re-fetches them on
 * pull-to-refresh, and hosts recording through an AudioRecordUtil. All result handling is
 * delegated: each view-model state gets a RecordStateObserver built with this activity and a
 * distinct index from 0 to 7, and refresh and item clicks go to RecordAudioListListener with index
 * 0 or 1. Those helpers reach back through the public fields here, so flowId, hotelCompanyId,
 * recordUtil and playingPosition are shared state.
 */
package com.bravivio.qualitycheck.ui.home.record_audio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.recordaudio.AudioRecordCallback
import app.recordaudio.RecordAudioListListener
import app.recordaudio.RecordButtonClickHandler
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.baselibrary.widget.ToolbarView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AudioConfig
import com.bravivio.qualitycheck.databinding.ActivityRecordAudioListBinding
import com.bravivio.qualitycheck.utils.AudioPlayerUtil
import com.bravivio.qualitycheck.utils.AudioRecordUtil
import com.bravivio.qualitycheck.view_model.ReserveRecordViewModel
import com.bravivio.qualitycheck.view_model.UploadFileViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.blankj.utilcode.util.ColorUtils

class RecordAudioListActivity :
    BaseActivity<ReserveRecordViewModel, ActivityRecordAudioListBinding>() {
    /**
     * Stays 0 when the extras lack the key or are missing, and is then sent as is with every
     * request.
     */
    var flowId = 0
    var recordUtil: AudioRecordUtil? = null
    val uploadFileViewModel by viewModels<UploadFileViewModel>()
    var hotelCompanyId = ""
    var playingPosition = -1 //记录当前正在播放的position
    /**
     * The pattern has only minutes and seconds, so a value of an hour or more shows no hour part.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.CHINA)

    override fun createObserver() {
        viewModel.reserveRecordListState.observe(
            this,
            RecordStateObserver(this, 0)
        )
        uploadFileViewModel.uploadFileState.observe(
            this,
            RecordStateObserver(this, 1)
        )
        viewModel.saveReserveRecordAudioState.observe(
            this,
            RecordStateObserver(this, 2)
        )
        viewModel.retryAudioIdentifyState.observe(
            this, RecordStateObserver(this, 3)
        )
        viewModel.updateBookSummaryState.observe(
            this, RecordStateObserver(this, 4)
        )
        viewModel.deleteResultState.observe(
            this, RecordStateObserver(this, 5)
        )
        viewModel.inviteUploadState.observe(
            this, RecordStateObserver(this, 6)
        )
        viewModel.requestCustomErrorState.observe(
            this, RecordStateObserver(this, 7)
        )
    }

    override fun initData() {
        // Without extras both ids keep their defaults and the list request below still goes out
        // with an empty id and flow 0.
        intent?.extras?.let {
            hotelCompanyId = it.getString("bundle_hotel_company_id", "")
            flowId = it.getInt("bundle_flow_id")
        }
        viewModel.requestReserveRecordList(hotelCompanyId, flowId)
    }

    override fun initListener() {
        super.initListener()
        // Index 0 selects the refresh behaviour of the shared listener class and index 1 the
        // item-click behaviour.
        binding.audioListRecycler.refresh.setOnRefreshListener(RecordAudioListListener(this, 0))
        toolbarView.setTitleBarListener(object : ToolbarView.TitleBarListener {
            override fun onRightClick() {
                // This passes flowId first, unlike the list request. Its result comes back through
                // inviteUploadState, which is observed with index 6.
                viewModel.requestInviteUpload(flowId, hotelCompanyId)
            }
        })

        // Only taps on these five child views reach the listener.
        binding.audioListRecycler.setOnItemChildClickListener(
            RecordAudioListListener(this, 1),
            R.id.iv_play_status, R.id.tv_retry_identify,
            R.id.tv_audio_identify_result, R.id.tv_booking_summary, R.id.tv_delete
        )
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        setToolbarTitle("录音")
        setToolbarRightText("邀请同事上传", ColorUtils.getColor(R.color.colorAccent))
        // The list request has no page argument, so the whole list arrives at once and load-more
        // stays off.
        binding.audioListRecycler.setEnableLoadMore(false)
        binding.audioListRecycler.setLayoutHolder(
            R.layout.item_record_audio_list,
            RecordAudioItemHolder(this)
        )

        val audioDir = "$externalCacheDir/audio/"
        // Recordings are written under the external cache's audio folder, and the lifecycle scope
        // ties the recorder's coroutines to this activity.
        recordUtil =
            AudioRecordUtil(AudioConfig.SAMPLE_RATE_INHZ, AudioConfig.CHANNEL_CONFIG, AudioConfig.AUDIO_FORMAT, audioDir, lifecycleScope)
        binding.ivToRecord.clickWithDelay(block = RecordButtonClickHandler(this))
        // Set after the recorder exists, since recordUtil is null until the line above runs.
        recordUtil?.setListener(AudioRecordCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording and playback still running when the screen goes away.
        recordUtil?.stopRecord()
        AudioPlayerUtil.stop()
    }

    /**
     * Passing false does nothing. Passing true re-fetches the same list with the current ids.
     */
    fun refreshList(refresh: Boolean) {
        if (refresh) {
            viewModel.requestReserveRecordList(hotelCompanyId, flowId)
        }
    }
}
