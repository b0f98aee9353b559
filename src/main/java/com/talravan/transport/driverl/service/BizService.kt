/*
 * Declares miscellaneous driver-side business calls: in-transit waybills, personal info, the "me"
 * page data, driver and profile saves, and vehicle saving. All of them except saveVehicle post a
 * Map as the request body, and most of them return BeanResult<Any>, so callers can only check
 * success.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.bean.RTWaybill
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface BizService {

    @POST("vctapp/helper/waybill/listInTransit")
    suspend fun queryRTWaybill(@Body params: Map<String, Any>): BeanResult<List<RTWaybill>>

    @POST("vctapp/helper/updateHelperUserInfo")
    suspend fun savePersonalInfo(@Body params: Map<String, Any>): BeanResult<Any>


    @POST("vctapp/helper/getUserCertificateImprove")
    suspend fun meInfo(@Body params: Map<String, Any>): BeanResult<MePageInfo>

    @POST("vctapp/userDriver/saveUserDriver")
    suspend fun saveUserDriver(@Body params: Map<String, Any>): BeanResult<Any>

    @POST("vctapp/userProfile/addUserProfileInfo")
    suspend fun saveProfile(@Body params: Map<String, Any>): BeanResult<Any>


    /**
     * This is the only form-encoded call here. It takes a caller-serialized jsonParamete string
     * and returns the saved BeanVehicleNew.
     */
    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/savevehicle")
    suspend fun saveVehicle(@Field("jsonParamete") jsonStr: String): BeanResult<BeanVehicleNew>

}
