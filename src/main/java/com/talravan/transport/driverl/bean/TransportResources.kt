/*
 * Describes a vehicle resource offered for transport, extending DemandVehicle with an id, weight,
 * vehicle count and use types. toDisplayString and transportType derive text from these values,
 * the Parcel constructor and writeToParcel carry them, and clone gives a copy through the parent's
 * cloning.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

import com.talravan.transport.driverl.core.ext.appendIfValid
import com.talravan.transport.driverl.core.ext.appendNumberIfValid

class TransportResources() : DemandVehicle(), Cloneable {
    var transportationId: Int? = null
    var weight: String? = null
    var vehicleQty: String? = null
    var useType: List<BeanDict>? = null

    /**
     * Comma-joined defineCode values of useType; null when useType is null.
     */
    val transportType: String?
        get() = useType?.joinToString(",") { it.defineCode }

    /**
     * Starts from the vehicle type name, or empty, then appends weight, volume, length and count
     * with their units and the use-type values joined by 、, all separated by " | " through the
     * append helpers.
     */
    fun toDisplayString(): String {
        return StringBuilder().append(vehicleType?.name ?: "")
                .appendNumberIfValid(weight, "吨", " | ")
                .appendNumberIfValid(volume?.defineValue, "立方", " | ")
                .appendNumberIfValid(length?.defineValue, "米", " | ")
                .appendNumberIfValid(vehicleQty, "辆", " | ")
                .appendIfValid(useType?.joinToString("、") { it.defineValue }, " | ")
                .toString()
    }

    /**
     * Reads the four inherited fields first because writeToParcel calls the parent's writer first;
     * this order must match what DemandVehicle writes.
     */
    constructor(parcel: Parcel) : this() {
        vehicleType = parcel.readParcelable(BeanVehicleType::class.java.classLoader)
        volume = parcel.readParcelable(BeanDict::class.java.classLoader)
        length = parcel.readParcelable(BeanDict::class.java.classLoader)
        isAdd = parcel.readByte() != 0.toByte()
        transportationId = parcel.readValue(Int::class.java.classLoader) as? Int
        weight = parcel.readString()
        vehicleQty = parcel.readString()
        useType = parcel.createTypedArrayList(BeanDict.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(transportationId)
        parcel.writeString(weight)
        parcel.writeString(vehicleQty)
        parcel.writeTypedList(useType)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): TransportResources {
        return super.clone() as TransportResources
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportResources> {
        override fun createFromParcel(parcel: Parcel): TransportResources {
            return TransportResources(parcel)
        }

        override fun newArray(size: Int): Array<TransportResources?> {
            return arrayOfNulls(size)
        }
    }
}
