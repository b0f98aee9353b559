/*
 * Reports a client error to BotService, adding the caller's app version, the device's Android
 * level, maker and model, and the phone last saved by a login.
 */
package com.talravan.transport.driverl.model

import android.os.Build
import com.talravan.transport.driverl.core.base.BaseModel
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.service.BotService

/**
 * 其他的服务
 */
class BotModel : BaseModel() {

    /**
     * Bot相关的服务
     */
    private val botService: BotService by lazy {
        APIRequest.getInstance().create(BotService::class.java)
    }

    /**
     * 上传错误信息
     */
    suspend fun uploadError(
        appVersion: String,
        url: String,
        errorCode: Int,
        msg: String
    ): BeanResult<Any> {
        // The map is sent directly, not through formatMap or formData. systemVersion reads
        // "Android 33 (13)" on SDK 33, and message joins url and msg with no separator, so "/api"
        // and "timeout" give "/apitimeout".
        return botService.uploadError(
            mapOf(
                Pair("appVersion", appVersion),
                Pair("systemVersion", "Android ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"),
                Pair("phone", PreferencesUtil.getPhone()),
                Pair("deviceBrand", Build.MANUFACTURER),
                Pair("deviceModel", Build.MODEL),
                Pair("code", errorCode),
                Pair("message", url + msg)
            )
        )
    }

}
