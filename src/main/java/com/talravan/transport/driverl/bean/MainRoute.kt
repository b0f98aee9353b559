/*
 * Holds one transport route between a start and an end area, with a frequency, and can be passed
 * between Android components as a Parcelable. The parcel constructor must read the fields in the
 * same order that writeToParcel writes them: id, start area, end area, frequency, then the add
 * flag. When isAdd is true, the object stands for the "添加" entry instead of a real route.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc   : 主要运输路线
 */
class MainRoute() : Parcelable {
    var startArea: BeanAddressArea? = null
    var endArea: BeanAddressArea? = null
    var frequency: String? = null // 运输频次
    var mainRouteId: Int? = null
    var isAdd = false // 用来展示添加的

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, so a null id survives the round trip and comes back as
        // null.
        mainRouteId = parcel.readValue(Int::class.java.classLoader) as? Int
        startArea = parcel.readParcelable(BeanAddressArea::class.java.classLoader)
        endArea = parcel.readParcelable(BeanAddressArea::class.java.classLoader)
        frequency = parcel.readString()
        // The boolean travels as one byte, 1 for true and 0 for false.
        isAdd = parcel.readByte() != 0.toByte()
    }

    fun toDisplayString(): String {
        // With short names "A" and "B" this gives "A - B". A null area or name prints as "null"
        // inside the template.
        return if (isAdd) "添加"
        else "${startArea?.shortName} - ${endArea?.shortName}"
    }

    /**
     * mainRouteId is not compared, so two routes with the same areas, frequency and flag are equal
     * even when their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MainRoute
        if (startArea != other.startArea) return false
        if (endArea != other.endArea) return false
        if (frequency != other.frequency) return false
        if (isAdd != other.isAdd) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal routes get equal hashes.
        var result = startArea?.hashCode() ?: 0
        result = 31 * result + (endArea?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + isAdd.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mainRouteId)
        parcel.writeParcelable(startArea, flags)
        parcel.writeParcelable(endArea, flags)
        parcel.writeString(frequency)
        parcel.writeByte(if (isAdd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainRoute> {
        override fun createFromParcel(parcel: Parcel): MainRoute {
            return MainRoute(parcel)
        }

        override fun newArray(size: Int): Array<MainRoute?> {
            return arrayOfNulls(size)
        }
    }
}
