// Stand-in for the app's API and upload servers, which can't be had here: starts it for manual runs.
package stubserver

fun main() {
    val server = InspectionServer().start()
    println("API base URL: ${server.baseUrl}")
    println("Upload URL:   ${server.uploadUrl}")
    println("Login: 13800000000 / 123456 (SMS codes are printed here when sent). Enter to stop.")
    Thread {
        val seen = HashMap<String, String?>()
        while (true) {
            Thread.sleep(500)
            server.state.users.forEach { u ->
                val code = server.sentCaptcha(u.phoneNo)
                if (code != seen.put(u.phoneNo, code)) println("SMS to ${u.phoneNo}: $code")
            }
        }
    }.apply { isDaemon = true }.start()
    readLine()
    server.stop()
}
