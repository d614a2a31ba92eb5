// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.download

/** One download: its id, where from, where to, and whether it finished. */
class DownloadEntity internal constructor(val id: Long, internal val url: String, internal val filePath: String) {
    @Volatile
    var isComplete: Boolean = false
        internal set
}
