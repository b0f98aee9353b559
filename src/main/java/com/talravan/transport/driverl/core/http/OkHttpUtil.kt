/*
 * A lazily created holder of the app's single OkHttpClient, built from the application's
 * interceptor and network interceptor lists with 30-second connect and read timeouts and retry on
 * connection failure. reset builds a fresh client from the current lists, but callers that already
 * hold the old client, such as APIRequest's Retrofit, keep it until they rebuild.
 */
package com.talravan.transport.driverl.core.http

import com.talravan.transport.driverl.core.ext.application

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class OkHttpUtil private constructor() {
    var okHttpClient: OkHttpClient

    init {
        val builder =  OkHttpClient.Builder()
        // Interceptors run in the order they are added: application ones wrap the whole call, and
        // network ones wrap each network request.
        for (interceptor in application.interceptors()){
            builder   .addInterceptor(interceptor)
        }
        for (interceptor in application.networkInterceptors()){
            builder   .addNetworkInterceptor(interceptor)
        }
        okHttpClient = builder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
            .readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun reset(){
        val builder =  OkHttpClient.Builder()
        for (interceptor in application.interceptors()){
            builder   .addInterceptor(interceptor)
        }
        for (interceptor in application.networkInterceptors()){
            builder   .addNetworkInterceptor(interceptor)
        }
        okHttpClient = builder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
            .readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    companion object {
        val util: OkHttpUtil by lazy { OkHttpUtil() }

        fun reset(){
            util.reset()
        }
    }
}
