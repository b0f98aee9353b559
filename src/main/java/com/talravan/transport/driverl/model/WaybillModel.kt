/*
 * Wraps the waybill HTTP calls. Each public method builds a parameter map, passes it with an
 * operation tag through formatMap, and hands the result to a lazily created WaybillService. The
 * load and unload methods first turn local image paths into uploaded URLs inside the same
 * coroutine, so the request waits for every upload. Detail results are post-processed with the
 * current user's id before being returned.
 */
package com.talravan.transport.driverl.model

import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanWaybillInfo
import com.talravan.transport.driverl.bean.BeanWaybillInfoList
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.WaybillService
import java.io.File

class WaybillModel : FileUploadModel() {

    /**
     * The service is created through the APIRequest singleton on first use, then reused for every
     * later call on this instance.
     */
    private val waybillService by lazy { APIRequest.getInstance().create(WaybillService::class.java) }

    /**
     * A null tabType is still put into the map, and the page values are forwarded without any
     * range check.
     */
    suspend fun waybillList(
        tabType: String?,
        pageNo: Int,
        pageSize: Int
    ): BeanResult<BeanWaybillInfoList> =
        waybillService.waybillList(
            formatMap(
                "findWaybillList",
                mapOf(
                    "tabType" to tabType,
                    "pageNo" to pageNo,
                    "pageSize" to pageSize
                )
            )
        )

    /**
     * The flag is always sent as true. The same BeanResult is returned, but when proData is
     * non-null, doExtendsProperties runs on it first with IUser.current.usid. A null proData skips
     * that step.
     */
    suspend fun waybillDetail(waybillId: Int): BeanResult<BeanWaybillInfo> =
        waybillService.waybillDetail(
            formatMap(
                "getWaybillDetail",
                mapOf(
                    "waybillId" to waybillId,
                    "flag" to true
                )
            )
        ).also { it.proData?.doExtendsProperties(IUser.current.usid) }

    /**
     * An empty imgList makes picUrl an empty string.
     */
    suspend fun waybillLoad(
        waybillId: Int,
        realLoadTime: String?,
        realLoadWeight: String?,
        address: String?,
        imgList: List<String>,
        remark: String?
    ): BeanResult<Any> =
        waybillService.waybillLoad(
            formatMap(
                tag = "saveWaybillLoad",
                params = mapOf(
                    "waybillId" to waybillId,
                    "realLoadTime" to realLoadTime,
                    "realLoadWeight" to realLoadWeight,
                    "address" to address,
                    // compress each image, upload it and keep only the successful uploads
                    "picUrl" to imgList
                        .mapNotNull {
                            // Images go one at a time in list order. A null from compress or from
                            // the upload drops that image, so paths [a, b, c] with b failing give
                            // "urlA,urlC".
                            uploadFilePublic(
                                compress(File(it)) ?: return@mapNotNull null,
                                "realTimeWaybill",
                                "",
                                ""
                            )
                        }
                        .joinToString(",") { it },
                    "remark" to remark
                )
            )
        )

    /**
     * Matches waybillLoad step for step but sends unload fields under its own tag.
     */
    suspend fun waybillUnload(
        waybillId: Int,
        realUnloadTime: String?,
        realUnloadWeight: String?,
        address: String?,
        imgList: List<String>,
        remark: String?
    ): BeanResult<Any> =
        waybillService.waybillUnload(
            formatMap(
                tag = "saveWaybillUnload",
                params = mapOf(
                    "waybillId" to waybillId,
                    "realUnloadTime" to realUnloadTime,
                    "realUnloadWeight" to realUnloadWeight,
                    "address" to address,
                    // compress each image, upload it and keep only the successful uploads
                    "picUrl" to imgList
                        .mapNotNull {
                            // Follows the same skip-and-join rule as the load upload.
                            uploadFilePublic(
                                compress(File(it)) ?: return@mapNotNull null,
                                "realTimeWaybill",
                                "",
                                ""
                            )
                        }
                        .joinToString(",") { it },
                    "remark" to remark
                )
            )
        )

    /**
     * No parameters are sent, so only the tag identifies this request.
     */
    suspend fun checkPayeeDefaultFlag(): BeanResult<Boolean> =
        waybillService.checkPayeeDefaultFlag(
            formatMap(
                tag = "findUserPayeeDefaultFlag",
                params = mapOf<String, Any>()
            )
        )
}
