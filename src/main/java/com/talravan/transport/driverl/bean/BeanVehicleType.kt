/*
 * Describes one vehicle type. Gson fills it from the JSON keys vehicleTypeId and vehicleTypeName,
 * or it is built from an id and a name, and it passes between components as a Parcelable. Equality
 * and hashing depend on id alone, so name and select do not affect set membership. Every field is
 * a String, Int or Boolean, so a clone can be changed without touching the original.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Objects

class BeanVehicleType() : Parcelable,Cloneable {
    @SerializedName("vehicleTypeId")
    lateinit  var id: String
    @SerializedName("vehicleTypeName")
    var  name :String="" // 名称
    var updateTime:String? =null //更新时间
    var enabled:Int=0//是否有效，1是，0否 注意，修改没有这个字段

    var select:Boolean=false//是否选择
    /**
     * Two instances with the same id are equal even when their names differ or only one is
     * selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BeanVehicleType
        return id == that.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }


    /**
     * Object.clone copies each field into the new instance, so reassigning select on the copy
     * leaves the original unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): BeanVehicleType {
        return super.clone() as BeanVehicleType
    }



    constructor(id: String ,name:String) : this() {
        this.id = id
        this.name=name
    }

    /**
     * Reads name, updateTime, id, enabled and select in writeToParcel's order. A null id or name
     * becomes "", and this also sets the lateinit id.
     */
    constructor(parcel: Parcel) : this() {
       this. name = parcel.readString()?:""
        updateTime = parcel.readString()
        id = parcel.readString()?:""
        enabled = parcel.readInt()
        // select travels as a single byte, 1 for true and 0 for false.
        select = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(updateTime)
        parcel.writeString(id)
        parcel.writeInt(enabled)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeanVehicleType> {
        override fun createFromParcel(parcel: Parcel): BeanVehicleType {
            return BeanVehicleType(parcel)
        }

        override fun newArray(size: Int): Array<BeanVehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
