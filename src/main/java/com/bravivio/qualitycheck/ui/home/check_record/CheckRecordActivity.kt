/*
 * Shows the check record screen for one flow and company: two image grids (unclassified in four
 * columns, classified in three), a camera button, an album upload button and an export action that
 * emails a report. Intent extras set flowId and companyId, which every view model request then
 * carries. Each onResume reloads the image lists, and observeViewModel sends each view model state
 * to a CheckRecordObserver tagged by an index. Captured or picked images are re-encoded as JPEG at
 * quality 40 in the app files "compress" folder and uploaded as a one-element list.
 */
package com.bravivio.qualitycheck.ui.home.check_record

import android.Manifest
import com.blankj.utilcode.util.ColorUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BasePopupView
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.baselibrary.widget.ToolbarView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ActivityCheckRecordBinding
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.utils.PermissionXUtil
import com.bravivio.qualitycheck.view_model.CheckRecordViewModel
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.lxj.xpopup.core.PopupInfo
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import me.jessyan.autosize.AutoSizeCompat

class CheckRecordActivity: BaseActivity<CheckRecordViewModel,ActivityCheckRecordBinding>() {

    /**
     * Read in onActivityResult for the camera result; if it is still null there, the captured
     * photo is ignored.
     */
    var photoUri: Uri? = null
    /**
     * Stays 0 when the intent carries no flow id.
     */
    var flowId = 0
    /**
     * Request codes matched in onActivityResult; requestStoragePermission is passed to the
     * permission listener instead.
     */
    val requestTakePhoto = 1001
    val requestPickImage = 1002
    val requestStoragePermission = 1
    var companyId:String = ""
    private var title = "检查记录"

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() =viewModel.mediaOperationState.observe(this, CheckRecordObserver(this, 0)).also{
        viewModel.unclassifiedImagesNumState.observe(this, CheckRecordObserver(this, 1))
        viewModel.unclassifiedImagesState.observe(this, CheckRecordObserver(this, 2))
        viewModel.classifiedImagesNumState.observe(this, CheckRecordObserver(this, 3))
        viewModel.classifiedImagesState.observe(this, CheckRecordObserver(this, 4))
    }

    override fun getResources(): Resources {
        // Density is adapted to a design width of 375 before the resources are returned, but only
        // when called on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375f)
        }
        return super.getResources()
    }

    override fun readArguments() {
        // When extras are absent the defaults remain, and the toolbar still gets the default
        // title.
        intent?.extras?.let {
            this.companyId=it.getString("bundle_hotel_company_id","")
            flowId = it.getInt("bundle_flow_id")
            title = it.getString("bundle_title","检查记录")
        }
        setToolbarTitle(title)
    }

    override fun initListeners() {
        super.initListeners()
        toolbarView.setTitleBarListener(object : ToolbarView.TitleBarListener {
            override fun onRightClick() {
                // The dialog is prefilled with the cached email, and the confirmed text is what
                // gets sent, together with flowId and companyId.
                val email = AppCacheUtil.email
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnTouchOutside = true
                val view: BasePopupView = EditTextDialog(
                    this@CheckRecordActivity
                )
                    .setTitle("发送到邮箱")
                    .setEditTextHeight(52)
                    .emailInput()
                    .setEditTextHint("请输入邮箱")
                    .setConfirmTitle("确定")
                    .setContent(email)
                    .setListener(object : EditTextDialog.EditTextDialogListener {
                        override fun save(content: String) {
                            viewModel.requestExportCheckRecordReport(
                                flowId,
                                content,
                                companyId
                            )
                        }
                    })
                view.popupInfo = popupInfo
                view.show()

            }
        })

        binding.ivTakePhoto.clickWithDelay {
            // Camera permission is requested with listener code 0.
            PermissionXUtil.requestPermission(
                this@CheckRecordActivity,
                CheckRecordPermissionListener(0, this@CheckRecordActivity),
                Manifest.permission.CAMERA
            )
        }

        binding.tvUploadPicture.clickWithDelay {
            // Storage read permission uses listener code requestStoragePermission, which is 1.
            PermissionXUtil.requestPermission(
                this@CheckRecordActivity,
                CheckRecordPermissionListener(
                    requestStoragePermission,
                    this@CheckRecordActivity
                ),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        binding.tvUnSortImageAll.clickWithDelay{
            // The sort manager screen receives the same company and flow keys that this screen
            // reads in readArguments.
            val bundle = Bundle()
            bundle.putString("bundle_hotel_company_id",companyId)
            bundle.putInt("bundle_flow_id",flowId)
            ActivityUtils.startActivity(bundle, CheckRecordImageSortManagerActivity::class.java)
        }

        // Clicks in the unsorted list use listener index 0, and clicks in the sorted list use
        // index 1.
        binding.ryUnSortImage.setOnItemClickListener(
            CheckRecordItemClickListener(
                this@CheckRecordActivity,
                0
            )
        )

        binding.rySortImage.setOnItemClickListener(
            CheckRecordItemClickListener(
                this@CheckRecordActivity,
                1
            )
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        setToolbarRightText("导出报告",ColorUtils.getColor(R.color.colorAccent))
        // The false flag is passed only for the unsorted list.
        binding.ryUnSortImage.setShowEmptyTextTip("暂无图片",false)
        binding.rySortImage.setShowEmptyTextTip("请先对图片进行分类")

        // Refresh and load-more are off on both lists, so their content changes only through the
        // view model states.
        binding.rySortImage.setEnableRefresh(false)
        binding.rySortImage.setEnableLoadMore(false)

        binding.ryUnSortImage.setEnableRefresh(false)
        binding.ryUnSortImage.setEnableLoadMore(false)

        binding.ryUnSortImage.setLayoutHolder(
            R.layout.item_check_record_index_un_sort_image,
            UnSortImageConverter(),GridLayoutManager(this,4))

        binding.rySortImage.setLayoutHolder(
            R.layout.item_check_record_index_sort_image,
            SortImageConverter(),GridLayoutManager(this,3))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // 拍照图片
        if (requestCode == requestTakePhoto && resultCode == RESULT_OK) {


            photoUri?.let {
                var file  = UriUtils.uri2File(it)
                // The saved path adds ".jpg" to the captured file name, so "a.jpg" is saved as
                // "compress/a.jpg.jpg".
                var imageSaveFilePath = PathUtils.getInternalAppFilesPath()+"/compress/"+file.name+".jpg"
                var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
                // Re-encodes at JPEG quality 40, and only on success is the new file uploaded,
                // with 1 passed as the upload's second argument.
                if (ImageUtils.save(
                        bitmap,
                        imageSaveFilePath,
                        Bitmap.CompressFormat.JPEG,
                        40
                    )){
                    LogUtils.d( "myLog imageSaveFilePath: "+imageSaveFilePath +" file: "+ file)
                    var fileList = ArrayList<File>()
                    fileList.add(File(imageSaveFilePath))
                    viewModel.uploadFile(fileList,1,flowId,companyId)

                }

            }

            // Returns so that a camera result is not also checked by the album branch.
            return
        }
        // 相册图片
        if (requestCode == requestPickImage && resultCode == RESULT_OK) {
            var file  = UriUtils.uri2File(data?.data)
            var bitmap: Bitmap? = null

            // If the Uri cannot be mapped to a file, the current time in milliseconds becomes the
            // base name of the saved JPEG.
            var imageSaveFilePath = PathUtils.getInternalAppFilesPath()+"/compress/"+(file?.name ?: System.currentTimeMillis())+".jpg"
            var bytes = UriUtils.uri2Bytes(data?.data)
            // The bitmap stays null when the Uri yields no bytes, and the result of the save
            // decides whether the failure toast shows.
            if (bytes != null && bytes.isNotEmpty()){
                bitmap =  BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            if (ImageUtils.save(
                    bitmap,
                    imageSaveFilePath,
                    Bitmap.CompressFormat.JPEG,
                    40
                )){
                var fileList = ArrayList<File>()
                fileList.add(File(imageSaveFilePath))
                viewModel.uploadFile(fileList,1,flowId,companyId)
            }else{
                ToastUtils.showShort("保存失败")
            }







        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the sort manager screen reloads both lists.
        viewModel.requestCheckRecordIndexPicList(flowId,companyId)


    }


}
