package com.bravivio.qualitycheck

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as a user would: the server replacement, then the manifest's launcher activity under Robolectric.
 * Prints the Login screen, logs in with the seeded inspector's password and prints Home's task rows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("server: " + TestServer.server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // Reads the launcher from the manifest instead of naming it; the !! fails the run when no
        // launcher is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val login = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Login: " + login.texts())
        // These steps find buttons by their visible labels, so renaming a label in the layouts
        // breaks this run.
        login.clickText("同意")
        login.clickText("密码登录")
        login.findViewById<EditText>(R.id.edt_phone)!!.setText("13800000000")
        login.findViewById<EditText>(R.id.edt_password)!!.setText("123456")
        login.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        login.clickText("登录")
        // Waits for Login to finish before asking which activity it started.
        waitFor { login.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val next = Class.forName(nextStartedActivity()!!) as Class<Activity>
        val home = Robolectric.buildActivity(next).setup().get()
        // Home's task rows arrive later, so this waits for a row with the label before printing.
        waitFor { home.texts().any { it.startsWith("检查对象：") } }
        println("Home: " + home.texts())
    }
}
