// Stand-in for com.hdgq.locationlib.LocationOpenApi (the national freight platform's
// location-reporting SDK, a remote service not reachable here): checks what it is given, keeps the
// shipping notes being reported, and answers through the listener.
package com.hdgq.locationlib

import android.app.Activity
import android.app.Application
import android.content.Context
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener

object LocationOpenApi {
    private var application: Application? = null

    /** The notes started and not yet stopped, by note number and serial number. */
    private val reporting = LinkedHashMap<String, ShippingNoteInfo>()

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun auth(activity: Activity, appId: String?, appSecurity: String?, enterpriseSenderCode: String?, environment: String?, listener: OnResultListener) {
        when {
            application == null -> listener.onFailure("100001", "SDK未初始化")
            listOf(appId, appSecurity, enterpriseSenderCode, environment).any { it.isNullOrEmpty() } ->
                listener.onFailure("100002", "认证参数不能为空")
            else -> listener.onSuccess(emptyList())
        }
    }

    @JvmStatic
    fun start(context: Context, vehicleNumber: String?, driverName: String?, remark: String?, shippingNoteInfos: Array<ShippingNoteInfo>?, listener: OnResultListener) {
        check(vehicleNumber, driverName, shippingNoteInfos)?.let { return listener.onFailure("100003", it) }
        shippingNoteInfos!!.forEach { reporting[it.shippingNoteNumber + "/" + it.serialNumber] = it }
        listener.onSuccess(shippingNoteInfos.toList())
    }

    @JvmStatic
    fun stop(context: Context, vehicleNumber: String?, driverName: String?, remark: String?, shippingNoteInfos: Array<ShippingNoteInfo>?, listener: OnResultListener) {
        check(vehicleNumber, driverName, shippingNoteInfos)?.let { return listener.onFailure("100003", it) }
        shippingNoteInfos!!.forEach { reporting.remove(it.shippingNoteNumber + "/" + it.serialNumber) }
        listener.onSuccess(shippingNoteInfos.toList())
    }

    /** The message for the first missing input, or null when everything needed is there. */
    private fun check(vehicleNumber: String?, driverName: String?, notes: Array<ShippingNoteInfo>?): String? = when {
        vehicleNumber.isNullOrEmpty() -> "车牌号不能为空"
        driverName.isNullOrEmpty() -> "司机姓名不能为空"
        notes.isNullOrEmpty() -> "运单信息不能为空"
        else -> notes.firstNotNullOfOrNull {
            when {
                it.shippingNoteNumber.isNullOrEmpty() || it.serialNumber.isNullOrEmpty() -> "运单号不能为空"
                it.startCountrySubdivisionCode.isNullOrEmpty() || it.endCountrySubdivisionCode.isNullOrEmpty() -> "起讫地行政区划代码不能为空"
                it.startLatitude == null || it.startLongitude == null || it.endLatitude == null || it.endLongitude == null -> "起讫地经纬度不能为空"
                else -> null
            }
        }
    }
}
