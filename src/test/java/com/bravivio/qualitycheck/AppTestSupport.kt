package com.bravivio.qualitycheck

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import okhttp3.MediaType.Companion.toMediaType
import stubserver.InspectionServer

/** The server replacement, started once for the test JVM; the app's base URL points at it. */
object TestServer {
    /**
     * The first access starts the server and sets the base URL property. Tests touch this before
     * the app reads the property.
     */
    val server: InspectionServer by lazy {
        InspectionServer().start().also { System.setProperty("qualitycheck.api", it.baseUrl) }
    }
}

/** Runs the main looper until [done] holds, giving the server's answers time to arrive. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // Throws IllegalStateException("timed out") once the deadline passes while done() is still
        // false.
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        // Server answers come in on other threads; the pause lets them post before the next idle.
        Thread.sleep(20)
    }
    // One more idle runs the callbacks posted by whatever made done() true.
    ShadowLooper.idleMainLooper()
}

/** Every text shown in the activity's window, popups included. */
fun Activity.texts(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        // Hidden views and their whole subtree are skipped, so texts in closed popups are not
        // listed.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}

/** The text of the latest toast the app showed. */
fun latestToast(): String? {
    ShadowLooper.idleMainLooper()
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    // Toasts built from a custom view have no plain text, so the text is read from their view or
    // its message child.
    return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }
}

/** Clicks the view with [id] in the activity's window, popups included. */
fun Activity.click(id: Int) {
    // Idling before the click attaches pending popups and layouts. Idling after runs the work the
    // click posted.
    ShadowLooper.idleMainLooper()
    window.decorView.findViewById<View>(id)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Logs the seeded inspector in on the server and stores the session as LoginViewModel does. */
fun loginAsInspector() {
    val body = """{"phone":"13800000000","captcha":"","loginType":1,"password":"123456","rememberMe":true,"clientId":"client-app"}"""
    val request = okhttp3.Request.Builder().url(TestServer.server.baseUrl + "v1.0/login")
        .post(okhttp3.RequestBody.create("application/json".toMediaType(), body)).build()
    // This is a blocking call; body!! throws if the server sent no body.
    val json = okhttp3.OkHttpClient().newCall(request).execute().body!!.string()
    val token = com.google.gson.JsonParser.parseString(json).asJsonObject
        .getAsJsonObject("content").get("tokenValue").asString
    // The session token goes under the key "token", the same key the logout test expects to be
    // cleared.
    com.bravivio.baselibrary.util.SpUtils.getInstance().sp.edit().putString("token", token).apply()
    com.bravivio.qualitycheck.model.AppCacheUtil.setIsAgreePrivacyPolicy(true)
    com.bravivio.qualitycheck.model.AppCacheUtil.setIsLogin(true)
}

/** An album entry whose image is gone: the provider answers no file for it. */
fun goneAlbumImage(): android.net.Uri = android.net.Uri.parse("content://media/external/images/media/404").also { uri ->
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication().contentResolver)
        .registerInputStreamSupplier(uri) { throw java.io.FileNotFoundException(uri.toString()) }
}

/** The activity the app started last. */
fun nextStartedActivity(): String? =
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
