/*
 * Helpers for model classes: lazily created API interfaces, and request bodies that wrap a
 * function name with its parameters.
 */
package com.talravan.transport.driverl.core.base

import com.google.gson.Gson
import com.talravan.transport.driverl.core.http.APIRequest

open class BaseModel {
    /**
     * 初始化Retrofit接口
     */
    inline fun <reified T> injectApi(name: Class<T> = T::class.java) = lazy { APIRequest.getInstance().create(name) }

    fun formatMap(tag: String, params: Any) = mapOf("jsonParamete" to mapOf("fun" to tag, "param" to params))

    fun formData(f: String, map: Map<String, Any?>, version: Int = 1): String{
        // For example, formData("x", m) serializes to JSON with fun x, param m and version 1.
        return  Gson().toJson(mapOf("fun" to f, "param" to map, "version" to version))
    }
}
