// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.download.target

import com.arialyy.aria.core.task.DownloadEngine

/** Options of a new download; [create] starts it. */
class HttpBuilderTarget internal constructor(private val url: String) {
    private var filePath: String? = null

    /** Full path of the file to write. */
    fun setFilePath(filePath: String): HttpBuilderTarget {
        this.filePath = filePath
        return this
    }

    /** Start from nothing, whatever an earlier download left (every new download does). */
    fun resetState(): HttpBuilderTarget = this

    /** Starts the download in the background; returns its task id. */
    fun create(): Long {
        val path = filePath ?: throw IllegalStateException("setFilePath() first")
        return DownloadEngine.create(url, path)
    }
}
