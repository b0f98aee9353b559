/*
 * Plain holder pairing a location text with its nullable ids.
 */
package com.talravan.transport.driverl.bean

class UserProfileBusinessArea {
    var location: String? = null
    var locationId: Long? = null
    var areaId: Int? = null//地址id
}
