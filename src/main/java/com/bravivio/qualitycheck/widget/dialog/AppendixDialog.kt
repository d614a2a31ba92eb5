/*
 * Shows a bottom popup listing files by name, where each row either opens a local copy or
 * downloads it. Callers set the title and list through the chained setters before the popup is
 * created, because onCreate reads them once. appendixPath builds each row's local path and is used
 * twice: at bind time to pick the view or download label, and on click to choose between opening
 * the file and downloading it. Downloads first ask for storage permission and then drive
 * DownloadUtil by the row's state; dismissing the popup calls DownloadUtil.destroy.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.DialogAppendixBinding
import com.bravivio.qualitycheck.databinding.ItemDialogAppendixBinding
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.widget.DownloadUtil
import com.bravivio.qualitycheck.utils.permission.ForwardToSettingsCallback
import com.bravivio.qualitycheck.utils.permission.PermissionRationaleCallback
import com.bravivio.qualitycheck.utils.permission.PermissionRequester
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File

class AppendixDialog(context: Context) : BottomPopupView(context) {
    private var mList: ArrayList<ScoreBean.EvidenceVoList>? = null
    private var mTitle: String = ""
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_appendix
    }
    /**
     * At most 60% of screen height, e.g. 1440 px on a 2400 px screen.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    /**
     * Ends with a slash so appendixPath can append names directly; empty until onCreate sets it.
     */
    private var mPath: String = ""

    override fun onCreate() {
        super.onCreate()
        val viewBinding = DialogAppendixBinding.bind(popupImplView)
        mPath = PathUtils.getInternalAppFilesPath() + "/appendix/"
        // Created before rows bind, so existence checks and download targets point into a folder
        // that exists.
        FileUtils.createOrExistsDir(mPath)
        viewBinding.tvTitle.text = mTitle
        // The list is fixed, so paging and pull-to-refresh are off.
        viewBinding.ryAppendix.setEnableLoadMore(false)
        viewBinding.ryAppendix.setEnableRefresh(false)
        viewBinding.ryAppendix.setLayoutHolder(R.layout.item_dialog_appendix, object : CommonRecycleViewAdapter.Converter<ScoreBean.EvidenceVoList> {
            override fun convert(holder: BaseViewHolder, item: ScoreBean.EvidenceVoList) {
                val viewBind = holder.getBinding(ItemDialogAppendixBinding::bind)
                viewBind.nameText.text = item.name
                // A null path, for a name that would leave the folder, falls to the download
                // branch.
                val filePath = appendixPath(item)
                LogUtils.d("myLog filePath: $filePath  ${filePath != null && FileUtils.isFileExists(filePath)}" )
                if (filePath != null && FileUtils.isFileExists(filePath)){
                    viewBind.stOperation.setCurrentText("查看")
                    viewBind.stOperation.finish()
                }else{
                    viewBind.stOperation.setCurrentText("下载")
                    //下载
                    DownloadUtil.initDownload(item.url,viewBind.stOperation)
                }
            }
        })
        // Null or empty shows the empty view instead of rows; calling setData after onCreate does
        // not refresh them.
        if (mList.isNullOrEmpty()){
            viewBinding.ryAppendix.showEmpty()
        }else viewBinding.ryAppendix.setList(mList)

        viewBinding.ryAppendix.setOnItemChildClickListener({ adapter, view, position ->
            val mItem = adapter.data[position] as ScoreBean.EvidenceVoList
            when(view.id){
                R.id.st_operation ->{
                    // A path outside the folder ends the click with nothing done.
                    val filePath = appendixPath(mItem) ?: return@setOnItemChildClickListener
                    // Same check as at bind time, so the label and the action agree unless the
                    // file changed since.
                    if (FileUtils.isFileExists(filePath)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The read grant lets the chosen app open the content URI built below.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val file = File(filePath)
                        var uri: Uri?
                        if (!file.exists() && !FileUtils.isFileExists(file.absolutePath)) {
                            uri = null
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(
                                Utils.getApp(),
                                Utils.getApp().packageName + ".utilcode.fileprovider",
                                file
                            )
                        } else {
                            uri = Uri.fromFile(file)
                        }
                        // The type from the extension decides which apps the chooser lists.
                        intent.setDataAndType(uri, getMIMEType(file))
                        ActivityUtils.startActivity(
                            Intent.createChooser(
                                intent,
                                "打开"
                            )
                        )
                    }else {
                        // The popup must be built with a FragmentActivity context, or this cast
                        // throws.
                        PermissionRequester(context as FragmentActivity)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .also { it.rationaleCallback = PermissionRationaleCallback { scope, deniedList ->
                            scope.showReasonDialog(
                                PermissionDialog(
                                    context, "${StringUtils.getString(R.string.app_name)}需要以下权限", deniedList
                                )
                            )
                        } }.also { it.forwardCallback = ForwardToSettingsCallback { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "${StringUtils.getString(R.string.app_name)}需要以下权限",
                                "允许"
                            )
                        } }.request { granted, grantedList, deniedList ->
                            if (granted){
                                // 按下载状态继续、暂停或开始下载
                                when(DownloadUtil.getDownloadState(mItem.url)){
                                    // State 2 calls resume, state 4 calls stop, and any other
                                    // state starts a download of the URL into filePath; a denied
                                    // permission does nothing.
                                    2->{
                                        DownloadUtil.resume(mItem.url)
                                    }
                                    4->{
                                        DownloadUtil.stop(mItem.url)
                                    }
                                    else ->{
                                        DownloadUtil.start(mItem.url, filePath)
                                    }
                                }



                            }
                        }
                    }
                }
            }
        }, R.id.st_operation)

    }



    /**
     * 拼接附件的本地路径，路径不在附件目录内时返回 null
     */
    private fun appendixPath(item: ScoreBean.EvidenceVoList): String? {
        // fileCode a1 and name report.pdf give .../appendix/a1report.pdf, returned as built; name
        // ../x gives null. The separator also rejects ../appendix2/x, whose canonical path starts
        // with the folder name but lies outside it.
        val path = mPath + item.fileCode + item.name
        val base = File(mPath).canonicalFile
        val target = File(path).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) path else null
    }

    /**
     * Returns this so setData and setTitle chain before the popup is shown.
     */
    fun setData(list: ArrayList<ScoreBean.EvidenceVoList>?):AppendixDialog{
        this.mList = list
        return this
    }

    fun setTitle(title:String):AppendixDialog{
        this.mTitle = title
        return this
    }


    /**
     * Every dismissal calls DownloadUtil.destroy after the popup's own dismiss handling.
     */
    override fun onDismiss() {
        super.onDismiss()
        DownloadUtil.destroy()
    }

    /**
     * 根据文件后缀获取 MIME 类型
     * @param f 文件
     * @return MIME 类型
     */
    private fun getMIMEType(f: File): String {
        val fName = f.name
        /* 获取文件的后缀名 */
        val end = fName.substring(fName.lastIndexOf(".") + 1, fName.length).lowercase()
        return when (end) {
            "3gp" -> "video/*"
            "apk" -> "application/vnd.android.package-archive"
            "bmp" -> "image/*"
            "doc" -> "application/vnd.ms-word"
            "gif" -> "image/*"
            "htm" -> "text/html"
            "jpg" -> "image/*"
            "m4a" -> "audio/*"
            "mid" -> "audio/*"
            "mp3" -> "audio/*"
            "mp4" -> "video/*"
            "ogg" -> "audio/*"
            "pdf" -> "application/pdf"
            "png" -> "image/*"
            "ppt" -> "application/vnd.ms-powerpoint"
            "txt" -> "text/plain"
            "wav" -> "audio/*"
            "xls" -> "application/vnd.ms-excel"
            "xmf" -> "audio/*"
            "docx" -> "application/vnd.ms-word"
            "html" -> "text/html"
            "jpeg" -> "image/*"
            "pptx" -> "application/vnd.ms-powerpoint"
            "xlsx" -> "application/vnd.ms-excel"
            else -> "*/*"
        }
    }


}
