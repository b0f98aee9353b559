/*
 * Describes a storage offer made of an area, type and qualification dictionaries, and an address.
 * displayContent flattens these into one comma-separated summary line, and the Parcel constructor
 * and writeToParcel carry them field by field.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

import com.talravan.transport.driverl.core.ext.appendIfValid
import com.talravan.transport.driverl.core.ext.appendNumberIfValid
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.utils.PickAddressUtil

class Storage() : Parcelable {
    var storageTypeList: List<BeanDict>? = null
    var storageQualificationList: List<BeanDict>? = null
    var area: String? = null
    var location: BeanAddressArea? = null // 仓库地址

    /**
     * Each part goes through appendIfValid or appendNumberIfValid with "," as separator; types and
     * qualifications contribute their defineCode values joined by commas, and the area is
     * formatted with pattern "0.##" and given the unit 平.
     */
    fun displayContent(): String {
        return StringBuilder().appendNumberIfValid(area.numberFormat("0.##"), "平", ",")
                .appendIfValid(storageTypeList?.joinToString(",") { it.defineCode }, ",")
                .appendIfValid(storageQualificationList?.joinToString(",") { it.defineCode }, ",")
                .appendIfValid(PickAddressUtil.getSelectedDisplayAddress(location), ",")
                .toString()
    }

    /**
     * Read order mirrors writeToParcel: both lists, then area, then location; each typed list is
     * rebuilt through BeanDict.CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        storageTypeList = parcel.createTypedArrayList(BeanDict.CREATOR)
        storageQualificationList = parcel.createTypedArrayList(BeanDict.CREATOR)
        area = parcel.readString()
        location = parcel.readParcelable(BeanAddressArea::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(storageTypeList)
        parcel.writeTypedList(storageQualificationList)
        parcel.writeString(area)
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Storage> {
        override fun createFromParcel(parcel: Parcel): Storage {
            return Storage(parcel)
        }

        override fun newArray(size: Int): Array<Storage?> {
            return arrayOfNulls(size)
        }
    }
}
