/*
 * Holds one driver's identity-card record as a plain mutable holder: every property is nullable
 * and starts as null, so any field left unset stays null and each read needs a null check.
 */
package com.talravan.transport.driverl.bean

/**
 * @FileName: com.talravan.transport.driverl.bean.DriverIdInfo.kt
 * @Description:
 * <pre>
 *     desc   : 驾驶员身份证信息
 * </pre>
 */
class DriverIdInfo {
    var driverId: Int? = null
    var idcardId: Int? = null
    var userId: Int? = null
    var idName: String? = null
    var sex: Int? = null
    var nation: String? = null
    var birthday: String? = null
    var address: String? = null
    var idNum: String? = null
    var issuingAuthority: String? = null
    var idValidPeriod: String? = null
    var idValidPeriodS: String? = null
    var idValidPeriodE: String? = null
    var idcardFront: String? = null
    var idcardBack: String? = null
}
