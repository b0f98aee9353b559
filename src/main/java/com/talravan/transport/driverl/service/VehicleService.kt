/*
 * Declares vehicle management calls. vehicleList and vehicleDetail post a Map body, with the list
 * returned as a plain List<BeanVehicleNew>. Certificate save, delete and certificate lookup use
 * the form-encoded jsonParamete string. Only vehicleCertificate and the two reads return data; the
 * others return BeanResult<Any>.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.BeanUpCertificate
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface VehicleService {
    @POST("vctapp/vehicle/pageVehicleManage")
    suspend fun vehicleList(@Body pageVehicle: Map<String, Any>): BeanResult<List<BeanVehicleNew>>

    @POST("vctapp/vehicle/vehicleDetail")
    suspend fun vehicleDetail(@Body vehicleDetail: Map<String, Any>): BeanResult<BeanVehicleNew>

    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/vehiclePreservationCertificate")
    suspend fun saveVehicleCertificate(@Field("jsonParamete") jsonStr: String): BeanResult<Any>

    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/delvehicle")
    suspend fun deleteVehicle(@Field("jsonParamete") jsonStr: String): BeanResult<Any>

    /**
     * Returns BeanUpCertificate, a different bean from the BeanVehicleNew returned by
     * vehicleDetail.
     */
    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/findVehicleCertificate")
    suspend fun vehicleCertificate(@Field("jsonParamete") jsonStr: String): BeanResult<BeanUpCertificate>
}
