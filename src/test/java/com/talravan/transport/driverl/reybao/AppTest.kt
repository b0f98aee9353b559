package com.talravan.transport.driverl.reybao

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.OkHttpUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.reybao.utils.GPSWatcher
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One backend stand-in for the whole run, on a free loopback port, with the sample data. */
val backend: BackendServer by lazy { BackendServer.start(0, File("stubs/backend/sample-data.json")) }

/**
 * The app as tests and the launcher run it: before its first request runs, its host setting points
 * at the backend stand-in, and no user is signed in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun pointAppAtBackend() {
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), PreferencesUtil.DEBUG_HOST, backend.baseUrl())
        APIRequest.reset()
        IUser.logout()
        // The app's process-wide LiveData and EventBus outlive the test: a postValue whose delivery
        // was dropped with the last test's looper would stay pending forever and swallow every
        // later one, and screens left open by earlier tests would hear this test's events.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        listOf(IUser.userOb, GPSWatcher.gpsSwitch).forEach { pending.set(it, notSet) }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the folders it met first, while Robolectric gives every test new ones.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Lets the requests still in flight answer, so none of them posts into the next test. */
    @After
    fun settleRequests() {
        val end = System.currentTimeMillis() + 5_000
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (OkHttpUtil.util.okHttpClient.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Signs [phone] on at the stand-in and stores the user as the login screen does. */
fun signIn(phone: String): User {
    val user = User().apply {
        token = backend.signOn(phone)
        uaPhone = phone
        userId = backend.user(phone).get("userId").asString
    }
    IUser.update(user)
    return user
}

/** Pulls [refresh] down past its header, as a finger does, and lets go. */
fun pullDown(refresh: View) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
        .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
}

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
