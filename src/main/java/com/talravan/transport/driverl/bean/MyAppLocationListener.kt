/*
 * A LocationListener base class that logs the optional callbacks. Subclasses then only need to
 * implement the single-location onLocationChanged.
 */
package com.talravan.transport.driverl.bean

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.talravan.transport.driverl.core.util.LogUtil

abstract class MyAppLocationListener : LocationListener {
    override fun onFlushComplete(requestCode: Int) {
        LogUtil.i("onFlushComplete")
    }

    @Deprecated("Deprecated in Java", ReplaceWith("LogUtil.i(\"onStatusChanged\")", "com.danger.util.LogUtil"))
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        LogUtil.i("onStatusChanged")
    }

    override fun onProviderEnabled(provider: String) {
        LogUtil.i("onProviderEnabled")
    }

    override fun onProviderDisabled(provider: String) {
        LogUtil.i("onProviderDisabled")
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
        // Passes each location in a batch to the single-location overload, in list order. An empty
        // list makes no calls.
        for (location in locations) {
            onLocationChanged(location)
        }
    }
}
