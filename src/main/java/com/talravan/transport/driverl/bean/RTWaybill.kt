/*
 * Waybill summary: waybill number, driver, car number, and the send and take location ids.
 */
package com.talravan.transport.driverl.bean

class RTWaybill {
    var tpipWaybillNo: String? = null
    var driverName: String? = null
    var carNum: String? = null

    var sendLocationId: String? = null
    var takeLocationId: String? = null
}
