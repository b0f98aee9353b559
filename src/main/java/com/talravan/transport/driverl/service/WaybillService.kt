/*
 * Declares waybill calls, all posting a Map as the request body. Listing returns
 * BeanWaybillInfoList and detail returns BeanWaybillInfo. The load and unload saves return
 * BeanResult<Any>, so callers learn only whether they succeeded.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.BeanWaybillInfo
import com.talravan.transport.driverl.bean.BeanWaybillInfoList
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface WaybillService {
    @POST("vctapp/waybillInfo/findWaybillList")
    suspend fun waybillList(@Body info: Map<String, Any>): BeanResult<BeanWaybillInfoList>

    @POST("vctapp/waybillInfo/getWaybillDetail")
    suspend fun waybillDetail(@Body info: Map<String, Any>): BeanResult<BeanWaybillInfo>

    @POST("vctapp/waybillLoad/saveWaybillLoad")
    suspend fun waybillLoad(@Body info: Map<String, Any>): BeanResult<Any>

    @POST("vctapp/waybillUnload/saveWaybillUnload")
    suspend fun waybillUnload(@Body info: Map<String, Any>): BeanResult<Any>

    /**
     * This call sits with the waybill calls, but its Boolean payload concerns the payee default
     * flag.
     */
    @POST("vctapp/invoiceUserPayee/findUserPayeeDefaultFlag")
    suspend fun checkPayeeDefaultFlag(@Body info: Map<String, Any>): BeanResult<Boolean>
}
