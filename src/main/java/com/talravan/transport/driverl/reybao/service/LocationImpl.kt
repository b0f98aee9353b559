/*
 * Gets a one-shot device location through the shared LocationManager, converts it with
 * CoordinateUtil.transformFromWGSToGCJ, and keeps the latest location, area and detailed address
 * in this object's fields and in TempCacheDbApi. Each of the three entry points checks location
 * permission first. Without it, the two callback variants answer from the cache only when both a
 * location and an area are cached; otherwise they never call back. With permission, one listener
 * is registered on every enabled provider, handles only its first fix and unregisters itself. The
 * two callback variants then reverse-geocode through CommonModel and refresh the caches before
 * invoking the callback.
 */
package com.talravan.transport.driverl.reybao.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.app.ActivityCompat

import com.talravan.transport.driverl.bean.AMapGeocodeResult
import com.talravan.transport.driverl.bean.AppLocation
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.bean.GisGeocodeResult
import com.talravan.transport.driverl.bean.MyAppLocationListener
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.utils.CoordinateUtil
import com.talravan.transport.driverl.utils.PickAddressUtil

object LocationImpl {

    /**
     * Created on the first request made by any of the three methods and reused after that; the
     * listeners call removeUpdates through this same instance.
     */
    var locationManager: LocationManager? = null

    /**
     * 当前的定位，缓存一下，以免出现取不到定位信息
     */
    @JvmStatic
    var cacheLocation: AppLocation? = TempCacheDbApi.getValue("cache_location")

    /**
     * Used by both reverse-geocoding requests: reGeo with a level, and reGeoGd without one.
     */
    private val commonModel = CommonModel()

    /**
     * 当前的地址信息,缓存一下，以免出现取不到地址信息
     */
    @JvmStatic
    var cacheArea: BeanAddressArea? = TempCacheDbApi.getValue("cache_area")

    /**
     * 部分APP也会需要[详细地址]字段，这里也要缓存下来
     */
    @JvmStatic
    var cacheAddress: String? = TempCacheDbApi.getValue("cache_address")

    /**
     * 单次定位
     * 不会反请求地址
     */
    @JvmStatic
    fun getLocationWithoutAddress(level: Int, callback: (appLocation: AppLocation, addressArea: BeanAddressArea?) -> Unit) {
        val app = application
        // The fallback branch runs only when neither fine nor coarse location is granted; either
        // permission alone is enough to request a fix.
        if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            val location = cacheLocation
            // Copying the mutable property into a local keeps the null check valid for the invoke
            // call below.
            val cacheArea = cacheArea
            if (location != null && cacheArea != null) {
                // If either cached value is null, the caller gets no callback at all.
                callback.invoke(location, cacheArea)
            }
            return
        }
        val locationListener = object : MyAppLocationListener() {
            // The same listener is registered on several providers, so more than one fix can
            // arrive; this flag ensures only the first one is processed.
            var hasCall = false
            override fun onLocationChanged(location: Location) {
                if (hasCall) return
                hasCall = true
                // Removes this listener from every provider it was registered on, because all
                // registrations share this one object.
                locationManager?.removeUpdates(this)
                CoordinateUtil.transformFromWGSToGCJ(location)
                // Filled in before the network call so that the cacheLocation!! calls in the
                // success and fail handlers cannot hit null; it keeps the area names and address
                // from the previous cache.
                cacheLocation = AppLocation(location.latitude, location.longitude, cacheArea?.areaId ?: 0L, PickAddressUtil.getAreaName(cacheArea, 1), PickAddressUtil.getAreaName(cacheArea, 2), PickAddressUtil.getAreaName(cacheArea, 3), cacheAddress)
                TempCacheDbApi.save("cache_location", cacheLocation)
                //调用后端接口，来请求地址信息
                HttpCall<GisGeocodeResult>(null, BaseApplication.ctx) {
                    api {
                        commonModel.reGeo(location.latitude, location.longitude, level)
                    }
                    success {
                        // locationId is a string; null or non-numeric text gives 0, and that 0 is
                        // still passed to the lookup below.
                        val areaId = it?.locationId?.toLongOrNull() ?: 0L
                        var addressArea = PickAddressUtil.getAddressBy(areaId)
                        if (addressArea == null) {
                            // Used only when the id lookup finds nothing; matches by province,
                            // city and district names instead.
                            addressArea = PickAddressUtil.getAddressBy(it?.province, it?.city, it?.district)
                        }
                        if (addressArea != null) {
                            cacheArea = addressArea
                            // Unlike the earlier write, the detailed-address argument is null
                            // here.
                            cacheLocation = AppLocation(location.latitude, location.longitude, cacheArea?.areaId ?: 0L, PickAddressUtil.getAreaName(cacheArea, 1), PickAddressUtil.getAreaName(cacheArea, 2), PickAddressUtil.getAreaName(cacheArea, 3), null)
                            TempCacheDbApi.save("cache_location", cacheLocation)
                            TempCacheDbApi.save("cache_area", cacheArea)
                        }
                        // When no area matched, the previous cacheArea is passed on, and it may be
                        // null.
                        callback.invoke(cacheLocation!!, cacheArea)
                    }
                    // On failure the area argument is always null, even when an area is cached.
                    fail { result, code, errMsg ->
                        callback.invoke(cacheLocation!!, null)
                    }
                }
            }
        }
        if (locationManager == null) {
            locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        // getProviders(true) lists only enabled providers; if none are enabled, no listener is
        // registered and the callback never runs.
        val providers = locationManager?.getProviders(true)
        providers?.forEach {
            // A zero interval and zero distance ask for updates as soon as possible, since only
            // the first fix is used.
            locationManager?.requestLocationUpdates(it, 0L, 0f, locationListener)
        }
    }

    /**
     * 定位
     */
    @JvmStatic
    fun getLocation(callback: (appLocation: AppLocation, addressArea: BeanAddressArea?, addressText: String?) -> Unit) {
        val app = application
        // Check location permission
        if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //有没有权限，可以添额外的统计或日志
            val location = cacheLocation
            val cacheArea = cacheArea
            if (location != null && cacheArea != null) {
                callback.invoke(location, cacheArea, cacheAddress)
            }
            return
        }
        //定位回调
        val locationListener = object : MyAppLocationListener() {
            var hasCall = false
            override fun onLocationChanged(location: Location) {
                if (hasCall) return
                hasCall = true
                locationManager?.removeUpdates(this)
                CoordinateUtil.transformFromWGSToGCJ(location)

                // Seeds cacheLocation with the new coordinates so that the handlers below always
                // have a non-null value.
                cacheLocation = AppLocation(location.latitude, location.longitude, cacheArea?.areaId ?: 0L, PickAddressUtil.getAreaName(cacheArea, 1), PickAddressUtil.getAreaName(cacheArea, 2), PickAddressUtil.getAreaName(cacheArea, 3), cacheAddress)
                TempCacheDbApi.save("cache_location", cacheLocation)
                //调用后端接口，来请求中文地址
                HttpCall<AMapGeocodeResult>(null, BaseApplication.ctx) {
                    api {
                        commonModel.reGeoGd(location.latitude, location.longitude)
                    }
                    success {
                        // Runs before formattedAddress is read, so the checks below see the result
                        // after this call.
                        it?.simplifyFormattedAddress()
                        // A null or non-numeric adcode becomes 0 before the lookup.
                        var addressArea = PickAddressUtil.getAddressBy(it?.adcode?.toLongOrNull() ?: 0L)  //先找区划，能匹配上就不需要手动匹配省市县了
                        if (addressArea == null) {
                            addressArea = PickAddressUtil.getAddressBy(it?.province, it?.city, it?.district)       //找不到区划再去找名字
                        }
                        if (addressArea != null) {
                            //如果能找到此地址，就更换地址
                            cacheArea = addressArea
                            TempCacheDbApi.save("cache_area", cacheArea)
                        }
                        if (!it?.formattedAddress.isNullOrEmpty()) {
                            //详细地址，部分接口需要这个字段，所以全局缓存一下，抹掉省市区
                            cacheAddress = it?.formattedAddress
                            TempCacheDbApi.save("cache_address", cacheAddress)
                        }
                        //如果有地址信息，就更新一下全局位置
                        if (addressArea != null || !it?.formattedAddress.isNullOrEmpty()) {
                            cacheLocation = AppLocation(location.latitude, location.longitude, cacheArea?.areaId ?: 0L, PickAddressUtil.getAreaName(cacheArea, 1), PickAddressUtil.getAreaName(cacheArea, 2), PickAddressUtil.getAreaName(cacheArea, 3), cacheAddress)
                            TempCacheDbApi.save("cache_location", cacheLocation)
                        }
                        // The area and address passed here are the cached values, which may come
                        // from an earlier fix if this response matched nothing.
                        callback.invoke(cacheLocation!!, cacheArea, cacheAddress)
                    }
                    // On failure the caller still receives the cached location, area and address.
                    fail { result, code, errMsg ->
                        callback.invoke(cacheLocation!!, cacheArea, cacheAddress)
                    }
                }
            }
        }
        if (locationManager == null) {
            locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val providers = locationManager?.getProviders(true)
        providers?.forEach {
            // A 1000 ms interval and a 100 m distance limit later updates; the listener still acts
            // only on its first fix.
            locationManager?.requestLocationUpdates(it, 1000, 100f, locationListener)
        }
    }

    /**
     * 此方法专门用于【位置】埋点的数据回传
     * 单次，静默，不反请求地址
     */
    @JvmStatic
    fun getLocationForBurialPoint() {
        // Without either location permission, nothing is requested and nothing is reported.
        val app = application
        // Returns silently without a callback, because this method has none.
        if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //定位回调
        val locationListener = object : MyAppLocationListener() {
            var hasCall = false
            override fun onLocationChanged(location: Location) {
                if (hasCall) return
                hasCall = true
                locationManager?.removeUpdates(this)
                CoordinateUtil.transformFromWGSToGCJ(location)
                // The converted location is neither stored nor sent here; the listener only writes
                // a log line.
                LogUtil.i("非攒里程模块  上报了一次用户位置")
            }
        }
        if (locationManager == null) {
            locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val providers = locationManager?.getProviders(true)
        providers?.forEach {
            // Zero interval and zero distance, the same as the no-address variant.
            locationManager?.requestLocationUpdates(it, 0L, 0f, locationListener)
        }
    }

}
