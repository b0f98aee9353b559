/*
 * Holds one driver's license record; every property is mutable, nullable and starts as null, and
 * nothing here validates or converts the values set on it.
 */
package com.talravan.transport.driverl.bean

/**
 * @FileName: com.talravan.transport.driverl.bean.DriverLicInfo.kt
 * @Description:
 * <pre>
 *     desc   : 驾驶证
 * </pre>
 */
class DriverLicInfo {
    var driverId: Int? = null
    var licId: Int? = null
    var userId: Int? = null
    var fn: String? = null
    var cardNum: String? = null
    var trueName: String? = null
    var sex: Int? = null
    var nationnality: String? = null
    var address: String? = null
    var birth: String? = null
    var drivingType: String? = null
    var driverLic: String? = null
    var issueDate: String? = null
    var validPeriodS: String? = null
    var validPeriodE: String? = null
    var record: String? = null
    /**
     * The Str fields are stored separately; nothing here derives them from validPeriodS,
     * validPeriodE, birth or issueDate, so each one must be set on its own.
     */
    var validPeriodSStr: String? = null
    var validPeriodEStr: String? = null
    var birthStr: String? = null
    var issueDateStr: String? = null
}
