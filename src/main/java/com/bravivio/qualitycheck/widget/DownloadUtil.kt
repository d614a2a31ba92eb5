/*
 * Keeps one DownloadManager per URL in two parallel lists, where index i of mUrls matches index i
 * of mTaskList, and forwards calls by URL. initDownload must run for a URL before start; calling
 * it again for a known URL only rebinds the button on the existing manager.
 */
package com.bravivio.qualitycheck.widget

import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

object DownloadUtil {
    private val mTaskList = ArrayList<DownloadManager>()
    private val mUrls = ArrayList<String>()
    fun initDownload(url: String, progressButton: DownloadProgressButton) {
        if (!mUrls.contains(url)) {
            mUrls.add(url)
            mTaskList.add(DownloadManager(WeakReference(progressButton)))
        } else {
            mTaskList[mUrls.indexOf(url)].mProgressBtn = WeakReference(progressButton)
        }
    }

    fun start(url: String, filePath: String) {
        val index = mUrls.indexOf(url)
        if (index != -1) {
            try {
                mTaskList[index].start(url, filePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An unknown URL gives index -1, and mTaskList[-1] throws an exception that is caught and
     * printed; resume and cancel rely on the same catch.
     */
    fun stop(url: String) {
        val index = mUrls.indexOf(url)
        LogUtils.d("myLog stop index: $index" )
        try {
            mTaskList[index].stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resume(url: String) {
        val index = mUrls.indexOf(url)
        try {
            mTaskList[index].resume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancel(url: String) {
        val index = mUrls.indexOf(url)
        try {
            mTaskList[index].cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDownloadState(url: String): Int {
        // -1 is returned for an unknown URL or when reading the state throws.
        var state = -1
        val index = mUrls.indexOf(url)
        LogUtils.d("myLog getDownloadState: index: $index" )
        if (index != -1) {
            try {
                state = mTaskList[index].downloadState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return state
    }

    fun destroy() {
        // Cancels every task before unregistering it, then clears both lists together so their
        // indexes stay aligned.
        for (manager in mTaskList) {
            manager.cancel()
            manager.unRegister()
        }
        mTaskList.clear()
        mUrls.clear()
    }
}
