// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.download

import com.arialyy.aria.core.task.DownloadTask

/** Told, on the main thread, how each download goes. */
interface DownloadTaskListener {
    fun onWait(task: DownloadTask?) {}
    fun onPre(task: DownloadTask?) {}
    fun onTaskPre(task: DownloadTask?) {}
    fun onTaskResume(task: DownloadTask?) {}
    fun onTaskStart(task: DownloadTask?) {}
    fun onTaskStop(task: DownloadTask?) {}
    fun onTaskCancel(task: DownloadTask?) {}
    fun onTaskFail(task: DownloadTask?, e: Exception?) {}
    fun onTaskComplete(task: DownloadTask?) {}
    fun onTaskRunning(task: DownloadTask?) {}
    fun onNoSupportBreakPoint(task: DownloadTask?) {}
}
