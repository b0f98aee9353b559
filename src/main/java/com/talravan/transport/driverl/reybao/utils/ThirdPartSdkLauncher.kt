package com.talravan.transport.driverl.reybao.utils

import android.app.Application

/**
 * Starts what may only run once the user has agreed to the privacy policy (DRTApp at start when
 * agreed before, LoginActivity when agreed now).
 */
object ThirdPartSdkLauncher {

    @JvmStatic
    fun launch(application: Application) {
        // The device id the request headers carry (HeaderInterceptor) reads ANDROID_ID. No OAID
        // provider is bundled, so none is given: an empty id falls back to the first-launch token.
        Udid.save("")
    }
}
