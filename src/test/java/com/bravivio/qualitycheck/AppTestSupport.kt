package com.bravivio.qualitycheck

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.InspectionServer

/** The server replacement, started once for the test JVM; the app's base URL points at it. */
object TestServer {
    val server: InspectionServer by lazy {
        InspectionServer().start().also { System.setProperty("qualitycheck.api", it.baseUrl) }
    }
}

/** Runs the main looper until [done] holds, giving the server's answers time to arrive. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

/** Every text shown in the activity's window, popups included. */
fun Activity.texts(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}
