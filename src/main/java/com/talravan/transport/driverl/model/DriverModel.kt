/*
 * Fetches the driver profile and three credential records: ID card, driving licence and
 * qualification certificate. Each call sends only an action name with an empty parameter map
 * through formatMap, so the caller supplies nothing. Each method returns the service's BeanResult
 * without checking it.
 */
package com.talravan.transport.driverl.model

import com.talravan.transport.driverl.bean.BeanUserDriver
import com.talravan.transport.driverl.bean.DriverIdInfo
import com.talravan.transport.driverl.bean.DriverLicInfo
import com.talravan.transport.driverl.bean.DriverWorkLicInfo
import com.talravan.transport.driverl.core.base.BaseModel
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.DriverService

/**
 * Each method is one independent request, so the calls can be made in any order.
 */
class DriverModel : BaseModel() {

    /**
     * Created lazily on first use, so building a DriverModel does not touch APIRequest until a
     * method runs.
     */
    private val driverService by lazy {
        APIRequest.getInstance().create(DriverService::class.java)
    }

    suspend fun getDriverInfo(): BeanResult<BeanUserDriver> =
        driverService.getDriverInfo(
            formatMap(
                "getUserDriver",
                emptyMap<String, Any>()
            )
        )

    /**
     * proData may be null, so callers must handle a success that carries no ID card
     * record, which can mean it was never submitted.
     */
    suspend fun getDriverIdInfo(): BeanResult<DriverIdInfo> =
        driverService.getDriverIdInfo(
            formatMap(
                "getUserDriverIdcard",
                emptyMap<String, Any>()
            )
        )

    /**
     * Follows the same pattern as getDriverIdInfo, differing only in the action name and result
     * type.
     */
    suspend fun getDriverLicInfo(): BeanResult<DriverLicInfo> =
        driverService.getDriverLicInfo(
            formatMap(
                "getUserDriverDriverLic",
                emptyMap<String, Any>()
            )
        )

    /**
     * Returns the qualification certificate record under its own action name.
     */
    suspend fun getDriverWorkLicInfo(): BeanResult<DriverWorkLicInfo> =
        driverService.getDriverWorkLicInfo(
            formatMap(
                "getUserDriverQualificationCertLic",
                emptyMap<String, Any>()
            )
        )
}
