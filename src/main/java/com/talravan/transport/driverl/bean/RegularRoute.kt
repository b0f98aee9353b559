/*
 * Holds one regular route between two areas with a frequency, and can travel in a Parcel; equals
 * and hashCode compare the route's content, not its id. An instance with isAdd set stands for an
 * entry that is not a real route, and toDisplayString shows it as a fixed label instead of area
 * names.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

class RegularRoute() : Parcelable {
    var oftenRouteId: Int? = null
    var startArea: BeanAddressArea? = null
    var endArea: BeanAddressArea? = null
    var frequency: String? = null
    var isAdd: Boolean = false

    fun toDisplayString(): String {
        if (isAdd) {
            return "添加"
        }
        // Without isAdd, the result is the start and end short names joined by " - ".
        return "${startArea?.shortName} - ${endArea?.shortName}"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, start, end, frequency,
     * flag); changing one side without the other misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        oftenRouteId = parcel.readValue(Int::class.java.classLoader) as? Int
        startArea = parcel.readParcelable(BeanAddressArea::class.java.classLoader)
        endArea = parcel.readParcelable(BeanAddressArea::class.java.classLoader)
        frequency = parcel.readString()
        isAdd = parcel.readByte() != 0.toByte()
    }

    // oftenRouteId is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RegularRoute
        if (startArea != other.startArea) return false
        if (endArea != other.endArea) return false
        if (frequency != other.frequency) return false
        return isAdd == other.isAdd
    }

    /**
     * Built from the same four fields that equals compares, so routes differing only in
     * oftenRouteId hash alike; a null area or frequency counts as 0.
     */
    override fun hashCode(): Int {
        var result = startArea?.hashCode() ?: 0
        result = 31 * result + (endArea?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + isAdd.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(oftenRouteId)
        parcel.writeParcelable(startArea, flags)
        parcel.writeParcelable(endArea, flags)
        parcel.writeString(frequency)
        parcel.writeByte(if (isAdd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegularRoute> {
        override fun createFromParcel(parcel: Parcel): RegularRoute {
            return RegularRoute(parcel)
        }

        override fun newArray(size: Int): Array<RegularRoute?> {
            return arrayOfNulls(size)
        }
    }
}
