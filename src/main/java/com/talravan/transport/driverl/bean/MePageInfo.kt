/*
 * Holds the state shown on the "me" page. The vehicle and each certificate pair a boolean flag
 * with a text or an id.
 */
package com.talravan.transport.driverl.bean

/**
 *    desc   : 我的页面相关信息
 */
class MePageInfo {
    var vehicleFlag: Boolean = false
    var vehicleId: String? = null
    var vehicle: BeanVehicleNew? = null
    var idCardFlag: Boolean = false
    var idCardText: String? = null
    var driverLicFlag: Boolean = false
    var driverLicText: String? = null
    var qualificationFlag: Boolean = false
    var qualificationText: String? = null
}
