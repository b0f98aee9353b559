/*
 * Holds one dictionary entry, a code and its display value within a dictionary type, which Gson
 * can fill and components can pass around as a Parcelable. The parcel constructor and
 * writeToParcel share one field order, starting with dictId. Identity rests on the defineCode and
 * defineValue pair alone.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BeanDict() : Parcelable {
    var defineCode: String = ""
    var defineValue: String = ""

    var desc: String? = null //备注
    var dictTypeCode: String = "" //字典类别
    var status: String? = null

    // 排序值
    var defineOrder: Int = 0
    var order: Int = 0
    /**
     * Gson fills createTime from the JSON key "modifyTime", so a JSON key named "createTime" is
     * not mapped to this field.
     */
    @SerializedName("modifyTime")
    var createTime: String? = null
    var dictId: Long = 0

    /**
     * Must mirror the order in writeToParcel. A null read for a non-null String field becomes "".
     */
    constructor(parcel: Parcel) : this() {
        dictId = parcel.readLong()
        defineCode = parcel.readString() ?: ""
        defineValue = parcel.readString() ?: ""
        desc = parcel.readString()
        dictTypeCode = parcel.readString() ?: ""
        status = parcel.readString()
        defineOrder = parcel.readInt()
        order = parcel.readInt()
        createTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dictId)
        parcel.writeString(defineCode)
        parcel.writeString(defineValue)
        parcel.writeString(desc)
        parcel.writeString(dictTypeCode)
        parcel.writeString(status)
        parcel.writeInt(defineOrder)
        parcel.writeInt(order)
        parcel.writeString(createTime)
    }

    /**
     * Only defineCode and defineValue count. Two entries with the same pair but a different dictId
     * or order are equal, so a set keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeanDict

        if (defineCode != other.defineCode) return false
        if (defineValue != other.defineValue) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = defineCode.hashCode()
        result = 31 * result + defineValue.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeanDict> {
        override fun createFromParcel(parcel: Parcel): BeanDict {
            return BeanDict(parcel)
        }

        override fun newArray(size: Int): Array<BeanDict?> {
            return arrayOfNulls(size)
        }
    }


}
