package com.talravan.transport.driverl.bean

/** GIS geocode result. */
data class GisGeocodeResult(
    var province: String?,
    var shortProvince: String?,
    var provinceId: String?,
    var city: String?,
    var shortCity: String?,
    var cityId: String?,
    var district: String?,
    var shortDistrict: String?,
    var districtId: String?,
    var location: String?,
    var shortLocation: String?,
    var locationId: String?,
    var level: String?
)
