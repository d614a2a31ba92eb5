// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.download.target

import com.arialyy.aria.core.task.DownloadEngine

/** Commands for an existing download; unknown ids are ignored. */
class HttpNormalTarget internal constructor(private val taskId: Long) {
    /** 2 = stopped, 4 = running, 1 = complete, 0 = failed, 7 = cancelled, -1 = no such task. */
    val taskState: Int
        get() = DownloadEngine.state(taskId)

    fun stop() = DownloadEngine.stop(taskId)

    fun resume() = DownloadEngine.resume(taskId)

    fun cancel() = DownloadEngine.cancel(taskId)
}
