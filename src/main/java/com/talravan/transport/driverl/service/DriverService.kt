/*
 * Declares driver document lookups. Each posts a Map as the request body and returns one bean
 * inside BeanResult: DriverIdInfo, DriverLicInfo, DriverWorkLicInfo, or the whole BeanUserDriver
 * record. No call here writes data.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.BeanUserDriver
import com.talravan.transport.driverl.bean.DriverIdInfo
import com.talravan.transport.driverl.bean.DriverLicInfo
import com.talravan.transport.driverl.bean.DriverWorkLicInfo
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface DriverService {

    @POST("vctapp/helper/getUserDriverIdcard")
    suspend fun getDriverIdInfo(@Body info: Map<String, Any>): BeanResult<DriverIdInfo>

    @POST("vctapp/helper/getUserDriverDriverLic")
    suspend fun getDriverLicInfo(@Body info: Map<String, Any>): BeanResult<DriverLicInfo>

    @POST("vctapp/helper/getUserDriverQualificationCertLic")
    suspend fun getDriverWorkLicInfo(@Body info: Map<String, Any>): BeanResult<DriverWorkLicInfo>

    @POST("vctapp/userDriver/getUserDriver")
    suspend fun getDriverInfo(@Body info: Map<String, Any>): BeanResult<BeanUserDriver>
}
