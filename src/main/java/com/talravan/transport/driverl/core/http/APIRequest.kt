/*
 * A lazily created singleton that owns one Retrofit instance and caches the service proxies it
 * builds, keyed by interface class name. reset rebuilds the Retrofit from the current base URL and
 * shared OkHttp client and drops every cached proxy.
 */
package com.talravan.transport.driverl.core.http

import com.google.gson.Gson
import com.talravan.transport.driverl.core.ext.application

import java.util.HashMap

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIRequest private constructor() {
    private var mRetrofit: Retrofit =
        Retrofit.Builder()
            .baseUrl(application.getConfigBaseUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(OkHttpUtil.util.okHttpClient)
            .build()
    private val serviceMap: HashMap<String, Any> = hashMapOf()

    private fun reset() {
        serviceMap.clear()
        // This reads OkHttpUtil's client at call time, so OkHttpUtil.reset must run first for a
        // rebuilt client to be used here.
        mRetrofit =
            Retrofit.Builder()
                .baseUrl(application.getConfigBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(OkHttpUtil.util.okHttpClient)
                .build()
    }

    fun <T> create(clazz: Class<T>): T {
        val name = clazz.name
        // The first call for an interface builds its proxy, and later calls with the same class
        // return the cached one until reset.
        var api = serviceMap.get(name)
        if (api == null) {
            api = mRetrofit.create(clazz)
            serviceMap[name] = api as Any
        }
        return api as T
    }

    companion object {
        private var mInstance: APIRequest? = null
        @JvmStatic
        fun getInstance(): APIRequest {
                if (mInstance == null) {
                    synchronized(APIRequest::class.java) {
                        if (mInstance == null)
                            mInstance = APIRequest()
                    }
                }
                return mInstance!!
            }

        fun reset() {
            getInstance().reset()
        }
    }
}
