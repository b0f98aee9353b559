/*
 * Holds one lazily created OkHttpClient that copies the application's interceptors and network
 * interceptors. It uses 30-second connect and read timeouts and retries on connection failure. The
 * init block builds the first client. The companion reset rebuilds it the same way and replaces
 * the okHttpClient reference, so later readers get the interceptor lists as they stand at that
 * moment.
 */
package com.talravan.transport.driverl.reybao.utils

import com.talravan.transport.driverl.core.ext.application
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * @title ErrorOkHttpUtil 封装网络请求额外的 OkHttpClient
 */
class ErrorOkHttpUtil private constructor() {
    /**
     * Clients already read from this field keep their old configuration after reset.
     */
    var okHttpClient: OkHttpClient

    companion object {
        /**
         * Calling reset first also creates the instance, so its init build runs just before the
         * rebuild.
         */
        val util: ErrorOkHttpUtil by lazy { ErrorOkHttpUtil() }

        fun reset(){
            util.reset()
        }
    }

    private fun reset(){
        val builder = OkHttpClient.Builder()
        application.interceptors().forEach{
            builder.addInterceptor(it)
        }
        application.networkInterceptors().forEach {
            builder.addNetworkInterceptor(it)
        }
        okHttpClient = builder
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    init {
        val builder = OkHttpClient.Builder()
        application.interceptors().forEach{
            builder.addInterceptor(it)
        }
        application.networkInterceptors().forEach {
            builder.addNetworkInterceptor(it)
        }
        okHttpClient = builder
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
