/*
 * Ties one download progress button to one Aria download task. The constructor registers the
 * instance with Aria so it receives task callbacks; start creates the task and keeps its id, and
 * stop, resume, cancel and downloadState act on that id. Each callback checks the task id before
 * touching the button, which is held weakly and can be swapped by DownloadUtil. unRegister
 * detaches it from Aria, which DownloadUtil.destroy does after cancelling.
 */
package com.bravivio.qualitycheck.widget

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

class DownloadManager(progressButton: WeakReference<DownloadProgressButton?>)
    : DownloadTaskListener {
    private var mTaskId = -1L                                                           //任务id
    /**
     * Weak so the button can be collected while a download runs; once it is, get() returns null
     * and the callbacks skip their updates.
     */
    var mProgressBtn: WeakReference<DownloadProgressButton?>? = null             //进度条
    private var mUrl = ""                                                               //下载地址

    /**
     * 注册下载任务到aria
     */
    init {
        mProgressBtn = progressButton
        Aria.download(this).register()
    }

    /**
     * 扔给aria管理，开始下载任务
     */
    fun start(url: String, filePath: String) {
        mUrl = url
        //创建任务
        mTaskId = Aria.download(this)
            .load(url) //下载地址
            .setFilePath(filePath) // 设置文件保存的完整路径
            .resetState()
            .create()
    }

    /**
     * 暂停任务
     */
    fun stop() {
        // Before start has run, mTaskId is still -1 and these calls load that id.
        Aria.download(this).load(mTaskId).stop()
    }

    /**
     * 重新开始任务
     */
    fun resume() {
        Aria.download(this).load(mTaskId).resume()
    }

    /**
     * 取消任务
     */
    fun cancel() {
        Aria.download(this).load(mTaskId).cancel()
    }

    /**
     * 下载状态
     */
    fun downloadState() = Aria.download(this).load(mTaskId).taskState

    /**
     * 下载完成时回调
     */
    override fun onTaskComplete(task: DownloadTask?) {
        LogUtils.d("myLog taskComplete :" + task?.entity?.isComplete)
        // A null task is skipped by the let, and the id check keeps events of other tasks away
        // from this button.
        task?.let {
            //判断是不是同一个任务
            if (mTaskId == it.entity.id) {
                mProgressBtn?.get()?.currentText = "查看"
                mProgressBtn?.get()?.finish()
            }
        }
    }

    override fun onTaskStart(task: DownloadTask?) {
        task?.let {
            if (mTaskId == task.entity.id) {
                mProgressBtn?.get()?.currentText = "准备中..."
            }
        }
    }

    override fun onTaskStop(task: DownloadTask?) {
        LogUtils.d("myLog taskStop")
        task?.let {
            if (mTaskId == task.entity.id) {
                // A stopped task only changes the label and keeps its progress, unlike cancel,
                // which also calls reset on the button.
                mProgressBtn?.get()?.currentText = "继续"
            }
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
        task?.let {
            if (mTaskId == task.entity.id) {
                mProgressBtn?.get()?.currentText = "下载"
                mProgressBtn?.get()?.reset()
            }
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        LogUtils.d("myLog taskFail :" + e?.message)
        task?.let {
            if (mTaskId == task.entity.id) {
                mProgressBtn?.get()?.currentText = "下载出错了"
            }
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            val percent = task.percent
            LogUtils.d(
                "myLog taskRunning: ${percent}" +
                        "  it.currentProgress: " + task.currentProgress +
                        " mTaskId: $mTaskId" + " it.entity.id: ${task.entity.id}"
            )
            if (mTaskId == it.entity.id) {
                // The task's percent is written straight to the button's progress.
                mProgressBtn?.get()?.progress = percent
            }
        }
    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {

    }

    fun unRegister() {
        Aria.download(this).unRegister()
    }
}
