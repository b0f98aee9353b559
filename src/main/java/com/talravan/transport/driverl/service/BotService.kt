/*
 * Declares the crash-report upload. The body is the caller's map, and the apiKey header is fixed
 * by @Headers.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface BotService {
    /**
     * The timestamp default is evaluated on each call, so callers that omit it send the current
     * epoch milliseconds.
     */
    @POST("vctbot/apk/error/upload")
    @Headers("apiKey:errorupload")
    suspend fun uploadError(
        @Body crash: Map<String, Any>,
        @Header("timestamp") timestamp: Long = System.currentTimeMillis()
    ): BeanResult<Any>
}
