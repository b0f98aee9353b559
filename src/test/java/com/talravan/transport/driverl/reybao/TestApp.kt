package com.talravan.transport.driverl.reybao

import android.os.Looper
import backend.BackendServer
import com.talravan.transport.driverl.core.util.PreferencesUtil
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app as tests and the launcher run it: before the app starts, a fresh backend stand-in is
 * started on loopback with the sample data and the app's host setting points at it.
 */
class TestApp : DRTApp() {
    override fun onCreate() {
        backend?.stop()
        backend = BackendServer.start(0, File("stubs/backend/sample-data.json"))
        PreferencesUtil.putString(this, PreferencesUtil.DEBUG_HOST, backend!!.baseUrl())
        super.onCreate()
    }

    companion object {
        var backend: BackendServer? = null
    }
}

val backend: BackendServer get() = TestApp.backend!!

/** Runs the main looper until [done] holds; network answers arrive on other threads. */
fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
