/*
 * Shared helpers for a driver app. Two LifecycleOwner extensions fetch goods names and goods types
 * through one module-level CommonModel and run each request through HttpCall on the owner's
 * lifecycleScope. Each returns a mutable list, empty when the response body is null, or passes the
 * failure message to an optional callback. The channel lookup stores its result in Cache.map, the
 * XBanner extension ties autoplay to the owner's resume and pause events, and the vehicle
 * formatter joins type, size and load into one line with drawn separators.
 */
package com.talravan.transport.driverl.reybao.ext

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talravan.transport.driverl.bean.BeanGoodsName
import com.talravan.transport.driverl.bean.BeanGoodsType
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.core.ext.Cache
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.isValidNumber
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.widget.MiddleImageSpan
import com.stx.xhb.androidx.XBanner

/**
 * Created once when the file loads and shared by both fetch helpers.
 */
private val commonModel = CommonModel()

fun LifecycleOwner.getGsName(failCallback: ((String) -> Unit)? = null, success: (MutableList<BeanGoodsName>) -> Unit) {
    HttpCall<List<BeanGoodsName>>(null, lifecycleScope) {
        api {
            commonModel.gsNameList()
        }
        success {
            // A null body becomes an empty list, so callers never receive null.
            success(it?.toMutableList() ?: arrayListOf())
        }
        fail { _, _, msg ->
            failCallback?.invoke(msg)
        }
    }
}

fun LifecycleOwner.getGsType(failCallback: ((String) -> Unit)? = null, success: ((MutableList<BeanGoodsType>) -> Unit)? = null) {
    HttpCall<List<BeanGoodsType>>(null, lifecycleScope) {
        api {
            commonModel.gsTypeList()
        }
        success {
            success?.invoke(it?.toMutableList() ?: arrayListOf())
        }
        fail { _, _, msg ->
            failCallback?.invoke(msg)
        }
    }
}

// Channel from the manifest meta-data, cached after the first lookup
fun baiduMobAdChannel(): String {
    // When the meta-data lacks the key, an empty string is cached, and isNullOrEmpty then sends
    // every later call back to the package manager.
    var channelId = Cache.map["BaiduMobAd_CHANNEL"] as String?
    if (channelId.isNullOrEmpty()) {
        channelId = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData?.getString("BaiduMobAd_CHANNEL")
        Cache.map["BaiduMobAd_CHANNEL"] = channelId ?: ""
    }
    return channelId ?: ""
}

fun XBanner.bindLifecycle(lc: LifecycleOwner) {
    lc.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Autoplay starts only with more than one page, so a single image stays still.
                    if (realCount > 1) {
                        startAutoPlay()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    stopAutoPlay()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Removing the observer on destroy stops the lifecycle from keeping this
                    // banner reachable.
                    source.lifecycle.removeObserver(this)
                }
                else -> {
                }
            }
        }
    })
}

fun BeanVehicleNew.formatDesc(): CharSequence {
    val sp = SpannableStringBuilder()
    if (!vehicleType.isNullOrEmpty()) {
        sp.append(vehicleType)
    }
    // One thin grey bar, 0.5dp wide and 12dp tall, is shared by every separator span.
    val drawable = GradientDrawable()
    drawable.setColor(Color.parseColor("#6e6e6e"))
    drawable.mutate()
    drawable.setBounds(0, 0, 0.5f.dp.toInt(), 12.dp.toInt())
    // Type ids of 200 or more show length in metres and lower ids show tank volume in cubic
    // metres. A non-numeric id skips both.
    if (getcVehicleTypeId().isValidNumber()) {
        if (getcVehicleTypeId().toInt() >= 200) {
            if (vehicleLength.isValidNumber()) {
                // The separator goes in only after existing text, so the line never starts with a
                // bar.
                if (sp.isNotEmpty()) {
                    sp.append("|", MiddleImageSpan(drawable, 8.dp.toInt(), 8.dp.toInt()), SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sp.append(vehicleLength.numberFormat("0.##")).append("米")
            }
        } else {
            if (tankVolume.isValidNumber()) {
                if (sp.isNotEmpty()) {
                    sp.append("|", MiddleImageSpan(drawable, 8.dp.toInt(), 8.dp.toInt()), SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sp.append(tankVolume.numberFormat("0.##")).append("立方")
            }
        }
    }
    // For example, a type name, id 210, length 9.6 and load 18 give the type, a bar, the length
    // with 米, a bar, then the load with 吨.
    if (vehicleLoadWeight.isValidNumber()) {
        if (sp.isNotEmpty()) {
            sp.append("|", MiddleImageSpan(drawable, 8.dp.toInt(), 8.dp.toInt()), SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sp.append(vehicleLoadWeight.numberFormat("0.##")).append("吨")
    }
    return sp
}
