// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core.task

import android.os.Handler
import android.os.Looper
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs each download on its own background thread with HttpURLConnection, writing straight to the file
 * path; resumes with a Range request. Every callback goes to all registered listeners on the main thread.
 */
internal object DownloadEngine {
    // The task states the app compares taskState with (2 = stopped, 4 = running).
    const val STATE_OTHER = -1
    const val STATE_FAIL = 0
    const val STATE_COMPLETE = 1
    const val STATE_STOP = 2
    const val STATE_WAIT = 3
    const val STATE_RUNNING = 4
    const val STATE_PRE = 5
    const val STATE_CANCEL = 7

    private const val NONE = 0
    private const val STOP = 1
    private const val CANCEL = 2

    private val mainHandler = Handler(Looper.getMainLooper())
    private val nextId = AtomicLong(1)
    /**
     * Tasks live only in these in-memory maps, so their ids and states are lost when the process
     * ends. Aria itself records its download entities in its own database.
     */
    private val tasks = ConcurrentHashMap<Long, DownloadTask>()
    private val requests = ConcurrentHashMap<Long, Int>()
    private val running = ConcurrentHashMap.newKeySet<Long>()
    val listeners = CopyOnWriteArrayList<DownloadTaskListener>()

    fun create(url: String, filePath: String): Long {
        val id = nextId.getAndIncrement()
        val task = DownloadTask(DownloadEntity(id, url, filePath))
        tasks[id] = task
        File(filePath).delete()
        post { onWait(task) }
        launch(task, resume = false)
        return id
    }

    fun stop(id: Long) {
        if (running.contains(id)) requests[id] = STOP
    }

    fun resume(id: Long) {
        val task = tasks[id] ?: return
        if (running.contains(id) || task.entity.isComplete) return
        post { onTaskResume(task) }
        launch(task, resume = true)
    }

    fun cancel(id: Long) {
        val task = tasks[id] ?: return
        if (running.contains(id)) {
            requests[id] = CANCEL
        } else if (task.state != STATE_CANCEL) {
            File(task.entity.filePath).delete()
            task.state = STATE_CANCEL
            post { onTaskCancel(task) }
        }
    }

    fun state(id: Long): Int = tasks[id]?.state ?: STATE_OTHER

    private fun launch(task: DownloadTask, resume: Boolean) {
        val id = task.entity.id
        running.add(id)
        requests[id] = NONE
        task.state = STATE_PRE
        // Every task starts its own thread at once, with no limit on concurrent downloads. Aria
        // instead runs at most its configured number of downloads together and keeps the rest
        // waiting.
        Thread({ download(task, resume) }, "aria-download-$id").apply { isDaemon = true }.start()
    }

    private fun download(task: DownloadTask, resume: Boolean) {
        val id = task.entity.id
        val file = File(task.entity.filePath)
        var connection: HttpURLConnection? = null
        try {
            post { onPre(task) }
            file.parentFile?.mkdirs()
            var start = if (resume && file.exists()) file.length() else 0L
            connection = URL(task.entity.url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (start > 0) connection.setRequestProperty("Range", "bytes=$start-")
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for ${task.entity.url}")
            if (start > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
                start = 0L
                post { onNoSupportBreakPoint(task) }
            }
            val length = connection.contentLengthLong
            task.fileSize = if (length >= 0) start + length else -1L
            task.currentProgress = start
            post { onTaskPre(task) }
            task.state = STATE_RUNNING
            post { onTaskStart(task) }
            var lastReport = 0L
            connection.inputStream.use { input ->
                FileOutputStream(file, start > 0).use { output ->
                    val buffer = ByteArray(16 * 1024)
                    while (requests[id] == NONE) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        task.currentProgress += read
                        val now = System.currentTimeMillis()
                        if (now - lastReport >= 200) {
                            lastReport = now
                            post { onTaskRunning(task) }
                        }
                    }
                }
            }
            when (requests[id]) {
                CANCEL -> {
                    file.delete()
                    task.state = STATE_CANCEL
                    post { onTaskCancel(task) }
                }
                STOP -> {
                    task.state = STATE_STOP
                    post { onTaskStop(task) }
                }
                else -> {
                    task.entity.isComplete = true
                    task.fileSize = task.currentProgress
                    task.state = STATE_COMPLETE
                    post { onTaskRunning(task) }
                    post { onTaskComplete(task) }
                }
            }
        } catch (e: Exception) {
            if (requests[id] == CANCEL) {
                file.delete()
                task.state = STATE_CANCEL
                post { onTaskCancel(task) }
            } else {
                task.state = STATE_FAIL
                post { onTaskFail(task, e) }
            }
        } finally {
            connection?.disconnect()
            running.remove(id)
        }
    }

    private fun post(call: DownloadTaskListener.() -> Unit) {
        mainHandler.post { for (listener in listeners) listener.call() }
    }
}
