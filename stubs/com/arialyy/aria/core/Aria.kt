// Stand-in for Aria (com.arialyy.aria), which no registry here serves: only what this app calls.
package com.arialyy.aria.core

import android.content.Context
import com.arialyy.aria.core.download.DownloadReceiver

object Aria {
    /** Nothing to set up: downloads need no context here. */
    fun init(context: Context) {
    }

    /** Download commands on behalf of [obj]; a registered obj that is a DownloadTaskListener hears every task. */
    fun download(obj: Any): DownloadReceiver = DownloadReceiver(obj)
}
