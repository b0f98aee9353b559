/*
 * Carries a latitude, longitude and level string, and implements Parcelable so it can be written
 * to and rebuilt from an Android Parcel; reading must keep the same field order as writing.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

/** Location model. */
data class Location(
    var lat: Double?,
    var level: String?,
    var lon: Double?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: lat, level, lon. A null lat or lon reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeString(level)
        parcel.writeValue(lon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
