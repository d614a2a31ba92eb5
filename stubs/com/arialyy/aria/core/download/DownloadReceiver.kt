// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.download

import com.arialyy.aria.core.download.target.HttpBuilderTarget
import com.arialyy.aria.core.download.target.HttpNormalTarget
import com.arialyy.aria.core.task.DownloadEngine

/** What Aria.download(obj) returns. */
class DownloadReceiver internal constructor(private val obj: Any) {

    /** Makes obj hear every task's callbacks, when it is a DownloadTaskListener. */
    fun register() {
        if (obj is DownloadTaskListener && !DownloadEngine.listeners.contains(obj)) DownloadEngine.listeners.add(obj)
    }

    fun unRegister() {
        DownloadEngine.listeners.remove(obj)
    }

    /** A new download of [url]. */
    fun load(url: String): HttpBuilderTarget = HttpBuilderTarget(url)

    /** The download made earlier with id [taskId]. */
    fun load(taskId: Long): HttpNormalTarget = HttpNormalTarget(taskId)
}
