package com.talravan.transport.driverl.bean

/**
 * A device position with the area it lies in (area id and names) and the street address, if known.
 */
data class AppLocation(
    var lat: Double,
    var lng: Double,
    var areaId: Long,
    var province: String?,
    var city: String?,
    var district: String?,
    var address: String?
)
