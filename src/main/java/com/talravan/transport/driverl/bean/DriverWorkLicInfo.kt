/*
 * Holds one driver's work-license record; every property is mutable, nullable and starts as null,
 * so callers must null-check each read.
 */
package com.talravan.transport.driverl.bean

/**
 * @FileName: com.talravan.transport.driverl.bean.DriverWorkLicInfo.kt
 * @Description:
 * <pre>
 *     desc   : 从业证信息
 * </pre>
 */
class DriverWorkLicInfo {
    var driverId: Int? = null
    var licId: Int? = null
    var userId: Int? = null
    var trueName: String? = null
    var address: String? = null
    var firstIssueDate: String? = null
    var nvqType: String? = null
    var qualificationCertLic: String? = null
    var validPeriodS: String? = null
    var validPeriodE: String? = null
    var issuingAuthority: String? = null
    var nvqNum: String? = null
    /**
     * These Str fields are stored independently; nothing here fills them from validPeriodS,
     * validPeriodE or firstIssueDate.
     */
    var validPeriodSStr: String? = null
    var validPeriodEStr: String? = null
    var firstIssueDateStr: String? = null
}
