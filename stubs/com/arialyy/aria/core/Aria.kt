// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core

import android.content.Context
import com.arialyy.aria.core.download.DownloadReceiver

object Aria {
    internal var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** Download commands on behalf of [obj]; a registered obj that is a DownloadTaskListener hears every task. */
    fun download(obj: Any): DownloadReceiver = DownloadReceiver(obj)
}
