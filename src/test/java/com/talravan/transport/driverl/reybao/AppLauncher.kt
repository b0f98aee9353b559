package com.talravan.transport.driverl.reybao

import android.app.Activity
import com.talravan.transport.driverl.reybao.module.launch.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The run command (README): does the host's part and no more. Starts the app from its launcher
 * against the backend stand-in and reports the screen it lands on and what it fetched.
 */
class AppLauncher : AppTest() {
    @Test
    fun launch() {
        // Starting the launcher screen only records the screen it starts next, so that screen is
        // built by hand from the recorded intent, extras included.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // The config request shows the app has reached the backend before anything is printed.
        waitFor("the app config") { backend.requests().any { it.contains("getConfigNew") } }
        println("Backend stand-in: ${backend.baseUrl()}")
        println("Requests the app made: ${backend.requests()}")
        println("The app landed on: ${screen.javaClass.simpleName}")
    }
}
