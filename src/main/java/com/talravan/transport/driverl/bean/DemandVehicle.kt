/*
 * Groups a vehicle type, volume and length dictionary entries, and an isAdd flag, and parcels them
 * as nested Parcelables. The parcel constructor reads the three objects and the flag in
 * writeToParcel's order. Each nested read passes that class's loader so the matching CREATOR can
 * be found.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

//里面是关联的某种车
open class DemandVehicle() : Parcelable {

    var vehicleType: BeanVehicleType? =null //车辆类型
    var volume: BeanDict? =null //方量
    var length: BeanDict? =null // 车长
    //提供给客户端是否显示增加按钮
    var isAdd: Boolean =false //false 不是，true 是

    constructor(parcel: Parcel) : this() {
        vehicleType = parcel.readParcelable(BeanVehicleType::class.java.classLoader)
        volume = parcel.readParcelable(BeanDict::class.java.classLoader)
        length = parcel.readParcelable(BeanDict::class.java.classLoader)
        isAdd = parcel.readByte() != 0.toByte()
    }


    /**
     * Parses vehicleType.id as an Int and compares it with 200. For example, "150" gives true and
     * "250" gives false. A missing vehicleType, a null id or a non-numeric id becomes 0, so it
     * also gives true.
     */
    fun isTank():Boolean
    {
        return (vehicleType?.id?.toIntOrNull()?:0)<200
    }

    /**
     * writeParcelable records each object's class name before its content. A null object is
     * written as a null marker and is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vehicleType, flags)
        parcel.writeParcelable(volume, flags)
        parcel.writeParcelable(length, flags)
        parcel.writeByte(if (isAdd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DemandVehicle> {
        override fun createFromParcel(parcel: Parcel): DemandVehicle {
            return DemandVehicle(parcel)
        }

        override fun newArray(size: Int): Array<DemandVehicle?> {
            return arrayOfNulls(size)
        }
    }

}
