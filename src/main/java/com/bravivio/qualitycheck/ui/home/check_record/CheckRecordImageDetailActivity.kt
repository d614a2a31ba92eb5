/*
 * Shows the images of one check item, or of one check record, in a horizontal paged list, with an
 * audio list and a remark for the selected image. The extras read in initData decide the mode: a
 * null hotelCompanyId means check-item mode, keyed by scoreId. Otherwise it is check-record mode,
 * keyed by flowId. The same test chooses both the list request and the upload target. Results come
 * back through ImageDetailObserver instances, each told by an index which state it handles, while
 * clicks go to CheckRecordCallback instances picked by index the same way. Photos from the camera
 * or the album are re-encoded as JPEG before upload, and onDestroy stops playback, recording and
 * pending handler work.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.BottomListPopupView
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CheckRecordDetailAudioListAdapter
import com.bravivio.qualitycheck.adapter.CheckRecordImageDetailAdapter
import com.bravivio.qualitycheck.config.AudioConfig
import com.bravivio.qualitycheck.databinding.ActivityCheckRecordImageDetailBinding
import com.bravivio.qualitycheck.utils.AudioRecordUtil
import com.bravivio.qualitycheck.utils.MediaPlayerAudioPlayUtil
import com.bravivio.qualitycheck.view_model.CheckRecordImageDetailViewModel
import com.bravivio.qualitycheck.view_model.CheckRecordViewModel
import com.bravivio.qualitycheck.view_model.UploadFileViewModel
import com.bravivio.qualitycheck.widget.CustomHorizontalLoadMoreView
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import app.checkrecord.listener.AudioRecordDetailListener
import com.lxj.xpopup.core.PopupInfo
import com.bravivio.qualitycheck.ext.init
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

class CheckRecordImageDetailActivity : BaseActivity<CheckRecordImageDetailViewModel, ActivityCheckRecordImageDetailBinding>() {

  var scoreId: Int = 0
  var flowId = 0
  var hotelCompanyId: String? = null
  var typeId: Int? = null
  var position = 0
  var pageNo = 1
  var audioRecordUtil: AudioRecordUtil? = null
  /**
   * Stays -1 while no image is selected, and the remark button refuses to open its dialog in that
   * state.
   */
  var currentImagePosition = -1
  var selectedAudioPosition = -1
  val maxAudioCount = 2

  private val uploadTypeImage = 1

  /**
   * Built when the activity is constructed, on the thread that has its looper; the !! throws if
   * that thread has no looper.
   */
  private val mainHandler = Handler(Looper.myLooper()!!)

  /**
   * Resolved on first use from this activity's ViewModelStore and default factory, so the instance
   * lives as long as the activity's store.
   */
  val uploadFileViewModel: UploadFileViewModel by ViewModelLazy(
    UploadFileViewModel::class,
    ViewModelStoreGetter(this),
    DefaultViewModelFactoryGetter(this)
  )

  /** 从图片分类管理进入时，新图片存到检查记录（同检查记录页） */
  val checkRecordViewModel: CheckRecordViewModel by ViewModelLazy(
    CheckRecordViewModel::class,
    ViewModelStoreGetter(this),
    DefaultViewModelFactoryGetter(this)
  )

  val requestCodeCamera = 1001
  val requestCodeAlbum = 1002
  var imageUri: Uri? = null
  var audioListAdapter = CheckRecordDetailAudioListAdapter()
  var imageAdapter = CheckRecordImageDetailAdapter()

  /**
   * Each observer gets an index that picks which state it handles; pictureSaveState and
   * mediaOperationState both use 6, so the two upload targets finish through the same handling.
   */
  override fun observeViewModels() {
    getViewModel().imageListState.observe(this, ImageDetailObserver(this, 0))
    getViewModel().audioListState.observe(this, ImageDetailObserver(this, 1))
    getViewModel().remarkState.observe(this, ImageDetailObserver(this, 2))
    uploadFileViewModel.uploadFileState.observe(this, ImageDetailObserver(this, 3))
    getViewModel().saveRecordAudioState.observe(this, ImageDetailObserver(this, 4))
    getViewModel().deleteAudioResultState.observe(this, ImageDetailObserver(this, 5))
    getViewModel().pictureSaveState.observe(this, ImageDetailObserver(this, 6))
    checkRecordViewModel.mediaOperationState.observe(this, ImageDetailObserver(this, 6))
    getViewModel().modifyAudioIdentifyResultState.observe(this, ImageDetailObserver(this, 7))
    getViewModel().modifyCheckRecordRemarkState.observe(this, ModifyRemarkObserver.INSTANCE)
  }

  /**
   * With no intent, nothing is requested. Missing int extras fall back to 0, except pageNo, which
   * falls back to 1.
   */
  override fun initData() {
    intent ?: return
    intent.extras?.let {
      scoreId = it.getInt("bundle_id")
      position = it.getInt("bundle_pos", 0)
      pageNo = it.getInt("bundle_page_no", 1)
      flowId = it.getInt("bundle_flow_id")
      hotelCompanyId = it.getString("bundle_hotel_company_id")
      // containsKey keeps typeId null when the extra is absent, instead of sending getInt's
      // default of 0.
      typeId = if (it.containsKey("bundle_type_id")) it.getInt("bundle_type_id") else null
    }
    requestImageList()
  }

  /** 检查项的图片（bundle_id），从图片分类管理进入时为检查记录的图片（bundle_flow_id） */
  fun requestImageList() {
    // hotelCompanyId is only set in check-record mode, so its presence alone picks the request.
    if (hotelCompanyId == null) {
      getViewModel().requestQualityCheckRecordImageDetailList(scoreId, pageNo)
    } else {
      getViewModel().requestCheckRecordImageList(flowId, hotelCompanyId!!, pageNo, typeId)
    }
  }

  /** 新图片存到检查项（bundle_id），从图片分类管理进入时存到检查记录（bundle_flow_id） */
  private fun uploadImage(files: List<File>) {
    // Uses the same branch as requestImageList so that a new image goes where the shown list comes
    // from.
    if (hotelCompanyId == null) {
      getViewModel().uploadFile(files, uploadTypeImage, scoreId)
    } else {
      checkRecordViewModel.uploadFile(files, uploadTypeImage, flowId, hotelCompanyId!!)
    }
  }

  override fun initListeners() {
    super.initListeners()
    getBinding().rgMenu.setOnCheckedChangeListener(MenuCheckedListener(this))

    // Offers camera or album; index 5 of CheckRecordCallback receives the chosen position.
    getBinding().ivTakePhoto.clickWithDelay {
      val popupInfo = PopupInfo()

      // 创建一个字符串数组，每个元素都是一个选项的标题。
      val stringArray = arrayOf("拍照", "从相册选择")

      // 创建一个自定义的回调函数，用于处理用户的选择。
      val callback = CheckRecordCallback(this, 5)

      // 创建一个底部列表弹窗，并显示它。-1表示没有默认选中项。
      val popupView = BottomListPopupView(this, 0, 0)
        .setStringData("", stringArray, null)
        .setCheckedPosition(-1)
        .setOnSelectListener(callback)
      popupView.popupInfo = popupInfo
      popupView.show()
    }

    getBinding().tvEditRemark.clickWithDelay {
      if (currentImagePosition == -1) {
        ToastUtils.showShort("请先上传图片!")
        return@clickWithDelay
      }
      val popupInfo = PopupInfo()
      popupInfo.isDismissOnTouchOutside = true
      val remarkDialog = EditTextDialog(this).setTitle("备注")
        .setContent(getBinding().tvRemark.text.toString())
        .setListener(CheckRecordRemarkSaveListener(this))
      remarkDialog.popupInfo = popupInfo
      remarkDialog.show()
    }

    // Pull-to-refresh on the audio list goes to callback index 4.
    getBinding().srlAudioRefresh.setOnRefreshListener(CheckRecordCallback(this, 4))
  }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)

    setToolbarTitle("图片详情")

    getBinding().rbAudio.isChecked = true
    // Horizontal image list: load-more goes to callback 1, item clicks to 2, and taps on
    // iv_see_origin_pic to 3.
    getBinding().ryImageDetail.init(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), imageAdapter)
    imageAdapter.loadMoreModule.loadMoreView = CustomHorizontalLoadMoreView()
    imageAdapter.loadMoreModule.isEnableLoadMore = true
    imageAdapter.loadMoreModule.setOnLoadMoreListener(CheckRecordCallback(this, 1))
    imageAdapter.setOnItemClickListener(CheckRecordCallback(this, 2))
    imageAdapter.addChildClickViewIds(R.id.iv_see_origin_pic)
    imageAdapter.setOnItemChildClickListener(CheckRecordCallback(this, 3))

    getBinding().ryAudio.init(LinearLayoutManager(this), audioListAdapter)
    // Play, edit, retry-recognition and delete taps in each audio row all reach callback index 0,
    // which tells them apart by view id.
    audioListAdapter.addChildClickViewIds(
      R.id.iv_play_status,
      R.id.tv_edt,
      R.id.tv_retry_identify,
      R.id.tv_delete,
    )
    audioListAdapter.setOnItemChildClickListener(CheckRecordCallback(this, 0))

    // Records stereo 16-bit PCM at the configured sample rate into the audio folder of the
    // external cache, with its work run in lifecycleScope so it ends with the activity.
    audioRecordUtil = AudioRecordUtil(
      AudioConfig.SAMPLE_RATE_INHZ,
      AudioFormat.CHANNEL_IN_STEREO,
      AudioFormat.ENCODING_PCM_16BIT,
      "${externalCacheDir}/audio/",
      lifecycleScope
    )

    getBinding().ivToRecord.clickWithDelay(block = ToRecordClickListener(this))

    audioRecordUtil?.setListener(AudioRecordDetailListener(this))
  }

  private var autoLoad: Boolean = true

  /**
   * Supplies the activity's ViewModelStore lazily to ViewModelLazy.
   */
  class ViewModelStoreGetter(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
      return activity.viewModelStore
    }
  }

  /**
   * Supplies the activity's default factory lazily to ViewModelLazy.
   */
  class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
      return activity.defaultViewModelProviderFactory
    }
  }

  /**
   * The two request codes are checked separately, and a result with any other code or a resultCode
   * other than RESULT_OK does nothing.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {
      val imageSaveFilePath: String
      val bitmap: Bitmap?
      val file: File = imageUri?.let { UriUtils.uri2File(it) } ?: return
      // The extension is added to the full name, so IMG_1.jpg becomes compress/IMG_1.jpg.jpg in
      // the internal files folder.
      imageSaveFilePath = PathUtils.getInternalAppFilesPath() + "/compress/" + file.name + ".jpg"
      bitmap = BitmapFactory.decodeFile(file.absolutePath)
      ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
      // Re-saves at JPEG quality 40 and uploads only when the save succeeds; a failed save on this
      // path shows no message.
      if (ImageUtils.save(bitmap, imageSaveFilePath, Bitmap.CompressFormat.JPEG, 40)) {
        LogUtils.d("myLog imageSaveFilePath: $imageSaveFilePath file: $file")
        val files: ArrayList<File> = arrayListOf()
        files.add(File(imageSaveFilePath))
        uploadImage(files)
      }
    }
    if (requestCode == requestCodeAlbum && resultCode == RESULT_OK) {
      val imageSaveFilePath: String
      var bitmap: Bitmap? = null
      // The picked URI may not map to a file, so the name falls back to the current time in
      // milliseconds, for example compress/1700000000000.jpg.
      val file: File? = UriUtils.uri2File(data?.data)
      imageSaveFilePath = PathUtils.getInternalAppFilesPath() + "/compress/" + (file?.name ?: System.currentTimeMillis()) + ".jpg"
      val bytes = UriUtils.uri2Bytes(data?.data)
      // When the URI yields no bytes, bitmap stays null and ImageUtils.save reports failure, which
      // shows the toast below.
      if (bytes != null && bytes.isNotEmpty()) {
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      }
      if (ImageUtils.save(bitmap, imageSaveFilePath, Bitmap.CompressFormat.JPEG, 40)) {
        val files: ArrayList<File> = arrayListOf()
        files.add(File(imageSaveFilePath))
        uploadImage(files)
      } else {
        ToastUtils.showShort("保存失败")
      }
    }
  }

  /**
   * Stops the shared player and the recorder, and removes every message and callback still on
   * mainHandler so none runs after destruction.
   */
  override fun onDestroy() {
    super.onDestroy()
    MediaPlayerAudioPlayUtil.stop()
    audioRecordUtil?.stopRecord()
    mainHandler.removeCallbacksAndMessages(null)
  }

  companion object {

    /**
     * 默认
     */
    private const val DEFAULT_FLAG = 0
  }

}
