// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.task

import com.arialyy.aria.core.download.DownloadEntity

/** The state of one download, as the listener callbacks see it. */
class DownloadTask internal constructor(val entity: DownloadEntity) {
    /** Bytes in the file so far. */
    @Volatile
    var currentProgress: Long = 0L
        internal set

    /** Size of the whole file, -1 while unknown. */
    @Volatile
    internal var fileSize: Long = -1L

    /** One of the DownloadEngine.STATE_ values. */
    @Volatile
    internal var state: Int = DownloadEngine.STATE_WAIT

    /** 0..100; 0 while the size is unknown. */
    val percent: Int
        get() = if (fileSize > 0) (currentProgress * 100 / fileSize).toInt() else if (entity.isComplete) 100 else 0
}
