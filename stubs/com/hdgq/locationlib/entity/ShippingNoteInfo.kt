// Stand-in for com.hdgq.locationlib.entity.ShippingNoteInfo (the national freight platform's
// location-reporting SDK): one shipping note whose trip is reported.
package com.hdgq.locationlib.entity

class ShippingNoteInfo {
    var shippingNoteNumber: String? = null
    var serialNumber: String? = null
    var vehicleNumber: String? = null
    var driverName: String? = null
    var startCountrySubdivisionCode: String? = null
    var endCountrySubdivisionCode: String? = null
    var startLatitude: Double? = null
    var startLongitude: Double? = null
    var startLocationText: String? = null
    var endLatitude: Double? = null
    var endLongitude: Double? = null
    var endLocationText: String? = null
}
