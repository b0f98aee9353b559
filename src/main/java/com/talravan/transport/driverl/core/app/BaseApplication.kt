package com.talravan.transport.driverl.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talravan.transport.driverl.core.ext.logI
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

/**
 * Application base: keeps the process-wide context, the open activities and the one in front, and
 * declares what the app supplies (config fetch, logout, base URL, interceptors, OSS buckets).
 */
abstract class BaseApplication : Application(), CoroutineScope {

    companion object {
        /**
         * Reading ctx before onCreate has set it throws, so code that may run earlier checks
         * contextValid first.
         */
        @JvmStatic
        lateinit var ctx: BaseApplication

        /**
         * False until onCreate has set ctx.
         */
        @JvmStatic
        fun contextValid(): Boolean = this::ctx.isInitialized
    }

    /** Open activities, oldest first. */
    val activityList = arrayListOf<Activity>()

    /** The activity last resumed; cleared when it is destroyed. */
    var focusActivity: Activity? = null

    abstract val userId: String

    override fun onCreate() {
        super.onCreate()
        // ctx is set right after super.onCreate, before the callbacks and the config fetch that
        // may need it.
        ctx = this
        // This is registered before the process creates any activity, so activityList holds all of
        // them.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // Pausing does not clear it. Between a pause and the next resume it still names
                // the paused activity.
                focusActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
                // This is an identity check. When another activity has resumed since, that newer
                // activity keeps the focus.
                if (focusActivity === activity) focusActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // This runs on every process start, once ctx and the activity tracking are in place.
        getAPPConfig()
    }

    /** Fetches the app config from the server and stores it. */
    abstract fun getAPPConfig()

    abstract fun loginOut()

    abstract fun getConfigBaseUrl(): String

    abstract fun interceptors(): List<Interceptor>

    abstract fun networkInterceptors(): List<Interceptor>

    abstract fun getOSSBucket(): String

    abstract fun getOSSScreatBucket(): String

    /**
     * Told of every number the user chose to call; the base only logs it.
     */
    open fun handleCallPhoneEvent(phone: String) {
        logI("call phone: $phone")
    }
}
