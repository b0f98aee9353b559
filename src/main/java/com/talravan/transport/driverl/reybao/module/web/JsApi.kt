/*
 * Exposes two methods to page scripts that check coordinate strings and then open
 * PickMapDialogFragment on the activity, either with only a destination or with both a start and a
 * destination. Each point is rejected in two steps: first when both of its coordinates are empty,
 * then when either one fails to parse as a double. On rejection a toast is shown and the method
 * returns without opening the dialog.
 */
package com.talravan.transport.driverl.reybao.module.web

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.Location
import com.talravan.transport.driverl.reybao.app.PickMapDialogFragment

/**
 * @title JsApi 类 定义给H5 对象
 */
class JsApi(val mActivity: GreenWebActivity){
    /**
     *
     * @param endLong String
     * @param endLat String
     * @param endAddress String
     */
    @JavascriptInterface
    fun jumpToMapApp( endLong: String?, endLat: String?,endAddress: String?) {
        // Only the both-empty case stops here; a single missing value is caught by the parse step.
        // For example, endLong "114.3" with endLat "" gives a null latitude and the format-error
        // toast.
        if(TextUtils.isEmpty(endLong) && TextUtils.isEmpty(endLat)){
            Toaster.show("目标地址经纬度缺失")
            return
        }
        val endLatD=endLat?.toDoubleOrNull()
        val endLongD=endLong?.toDoubleOrNull()
        if (endLatD == null || endLongD==null){
            Toaster.show("目标地址经纬度格式错误")
            return
        }
        // JavaScript calls arrive on the WebView's bridge thread; the dialog is shown on the UI thread.
        mActivity.runOnUiThread {
        // The start address and start location are null, so the dialog receives only the
        // destination, and endAddress is passed both as its own argument and as the Location's
        // level.
        PickMapDialogFragment.show(
            mActivity,
            null,
            null,
            endAddress,
            Location(lat = endLatD, level = endAddress, lon = endLongD)
        )
        }
    }

    /**
     *
     * @param startLong String?
     * @param startLat String?
     * @param startAddress String?
     * @param endLong String?
     * @param endLat String?
     * @param endAddress String?
     */
    @JavascriptInterface
    fun showNaviSupportDialog(startLong: String?, startLat: String?,startAddress: String?, endLong: String?, endLat: String?,endAddress: String?) {
        // The start point is checked before the end point, so when both are bad only the start
        // message is shown.
        if(TextUtils.isEmpty(startLong) && TextUtils.isEmpty(startLat)){
            Toaster.show("起始地址经纬度缺失")
            return
        }
        if(TextUtils.isEmpty(endLong) && TextUtils.isEmpty(endLat)){
            Toaster.show("目标地址经纬度缺失")
            return
        }
        val startLatD=startLat?.toDoubleOrNull()
        val startLongD=startLong?.toDoubleOrNull()
        if (startLatD == null || startLongD ==null){
            Toaster.show("起始地址经纬度格式错误")
            return
        }
        val endLatD=endLat?.toDoubleOrNull()
        val endLongD=endLong?.toDoubleOrNull()
        if (endLatD == null || endLongD==null){
            Toaster.show("目标地址经纬度格式错误")
            return
        }
        mActivity.runOnUiThread {
        // Both Location objects are built from the parsed doubles, so non-numeric text such as
        // "abc" never reaches the dialog.
        PickMapDialogFragment.show(
            mActivity,
            startAddress,
            Location(lat = startLatD, level = startAddress, lon = startLongD),
            endAddress,
            Location(lat = endLatD, level = endAddress, lon = endLongD)
        )
        }
    }
}
