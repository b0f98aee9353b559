/*
 * Builds one ShippingNoteInfo from a waybill and passes it to the LocationOpenApi SDK to start or
 * stop location reporting, then turns the SDK listener's result into calls to the caller's success
 * or fail lambdas. start and stop fill the same fields but choose coordinates in a different
 * order. start takes the cached location as the origin and the waybill's destination as the end.
 * stop takes the waybill's origin and the cached location as the end. Both treat failure codes
 * 888884 and 100044 as success.
 */
package com.talravan.transport.driverl.reybao.utils

import com.alibaba.fastjson.JSONObject
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.talravan.transport.driverl.bean.BeanWaybillInfoVo
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.reybao.service.LocationImpl

object LocationOpenApiImpl {

    private const val TAG = "LocationOpenApiImpl"

    /**
     * 开始定位上报
     * @param waybillInfoVo 运单
     * @param fail 回调，参数为错误消息
     * @param success 成功回调
     */
    fun start(waybillInfoVo: BeanWaybillInfoVo, fail: ((String) -> Unit)? = null, success: () -> Unit) {
        // A new note is built on every call, so no state is shared between start and stop except
        // LocationImpl.cacheLocation.
        val shippingNoteInfo = ShippingNoteInfo()
        shippingNoteInfo.shippingNoteNumber = waybillInfoVo.tpipWaybillNo
        // The serial number is always "0000", and stop sends the same value, so a start and stop
        // for one waybill carry the same shipping number and serial.
        shippingNoteInfo.serialNumber = "0000"
        shippingNoteInfo.vehicleNumber = waybillInfoVo.vehicleNumber
        shippingNoteInfo.driverName = waybillInfoVo.driverName
        //startCountrySubdivisionCode	始发地行政区划地址码
        //endCountrySubdivisionCode	目的地行政区划地址码
        shippingNoteInfo.startCountrySubdivisionCode =
            waybillInfoVo.sendLocationId
        shippingNoteInfo.endCountrySubdivisionCode =
            waybillInfoVo.takeLocationId

        // The origin prefers the cached fix, then the waybill's send coordinates, then 0.0. For
        // example, with no cached location and a null sendLat, startLatitude becomes 0.0. Latitude
        // and longitude fall back separately.
        shippingNoteInfo.startLatitude =
            LocationImpl.cacheLocation?.lat ?: waybillInfoVo.sendLat
                    ?: 0.0
        shippingNoteInfo.startLongitude =
            LocationImpl.cacheLocation?.lng ?: waybillInfoVo.sendLng ?: 0.0
        shippingNoteInfo.startLocationText = waybillInfoVo.sendAddress ?: ""

        // The end point reverses the order: the waybill's take coordinates come first and the
        // cached fix is only a fallback.
        shippingNoteInfo.endLatitude =
            waybillInfoVo.takeLat ?: LocationImpl.cacheLocation?.lat ?: 0.0
        shippingNoteInfo.endLongitude =
            waybillInfoVo.takeLng ?: LocationImpl.cacheLocation?.lng ?: 0.0
        shippingNoteInfo.endLocationText = waybillInfoVo.takeAddress ?: ""

        // 备注："[99]" + 车牌号
        val remark = "[99]" + waybillInfoVo.vehicleNumber
        // The remark goes to the SDK and is also added to the failure log line.
        LocationOpenApi.start(
            application, waybillInfoVo.vehicleNumber, waybillInfoVo.driverName,
            remark, arrayOf(shippingNoteInfo),
            object : OnResultListener {
                override fun onSuccess(list: List<ShippingNoteInfo>) {
                    LogUtil.w(
                        TAG,
                        "调用start成功：" + JSONObject.toJSONString(list)
                    )
                    success()
                }

                // Only s is checked against the accepted codes. The fail message joins s and s1
                // with no separator between them.
                override fun onFailure(s: String, s1: String) {
                    // 错误码 888884、100044 按成功回调
                    if ("888884" == s || "100044" == s) {
                        success()
                    } else {
                        // fail defaults to null; in that case a failure is only written to the
                        // log.
                        fail?.invoke("调用省平台SDK失败，请联系管理员！$s$s1")
                        LogUtil.w(
                            TAG,
                            "调用start失败：" + s1 + remark
                        )
                    }
                }
            }
        )
    }

    /**
     * 结束定位上报
     * @param waybillInfoVo 运单
     * @param fail 回调，参数为错误消息
     * @param success 成功回调
     */
    fun stop(waybillInfoVo: BeanWaybillInfoVo, fail: ((String) -> Unit)? = null, success: () -> Unit) {
        val shippingNoteInfo = ShippingNoteInfo()
        shippingNoteInfo.shippingNoteNumber = waybillInfoVo.tpipWaybillNo
        shippingNoteInfo.serialNumber = "0000"
        shippingNoteInfo.vehicleNumber = waybillInfoVo.vehicleNumber
        shippingNoteInfo.driverName = waybillInfoVo.driverName
        //startCountrySubdivisionCode	始发地行政区划地址码
        //endCountrySubdivisionCode	目的地行政区划地址码
        shippingNoteInfo.startCountrySubdivisionCode =
            waybillInfoVo.sendLocationId
        shippingNoteInfo.endCountrySubdivisionCode =
            waybillInfoVo.takeLocationId

        // stop puts the waybill's send coordinates first and the cached fix second, the reverse of
        // start.
        shippingNoteInfo.startLatitude =
            waybillInfoVo.sendLat ?: LocationImpl.cacheLocation?.lat
                    ?: 0.0
        shippingNoteInfo.startLongitude =
            waybillInfoVo.sendLng ?: LocationImpl.cacheLocation?.lng ?: 0.0
        shippingNoteInfo.startLocationText = waybillInfoVo.sendAddress ?: ""

        // The end point for stop prefers the cached fix, then the waybill's take coordinates, then
        // 0.0.
        shippingNoteInfo.endLatitude = LocationImpl.cacheLocation?.lat ?: waybillInfoVo.takeLat ?: 0.0
        shippingNoteInfo.endLongitude = LocationImpl.cacheLocation?.lng ?: waybillInfoVo.takeLng ?: 0.0
        shippingNoteInfo.endLocationText = waybillInfoVo.takeAddress ?: ""

        // 备注："[99]" + 车牌号
        val remark = "[99]" + waybillInfoVo.vehicleNumber
        LocationOpenApi.stop(
            application, waybillInfoVo.vehicleNumber, waybillInfoVo.driverName,
            remark, arrayOf(shippingNoteInfo),
            object : OnResultListener {
                override fun onSuccess(list: List<ShippingNoteInfo>) {
                    LogUtil.w(
                        TAG,
                        "调用stop成功：" + JSONObject.toJSONString(list)
                    )
                    success()
                }

                // Same code handling as start: 888884 and 100044 map to success, and every other
                // code calls fail if one was given and logs with the stop prefix.
                override fun onFailure(s: String, s1: String) {
                    // 错误码 888884、100044 按成功回调
                    if ("888884" == s || "100044" == s) {
                        success()
                    } else {
                        fail?.invoke("调用省平台SDK失败，请联系管理员！$s$s1")
                        LogUtil.w(
                            TAG,
                            "调用stop失败：" + s1 + remark
                        )
                    }
                }

            }
        )
    }
}
