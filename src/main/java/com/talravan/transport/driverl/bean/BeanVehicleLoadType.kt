/*
 * Carries a load type code and name, both nullable, and makes them Parcelable. writeToParcel
 * writes typeCode then typeName, and the parcel constructor reads them back in that same order.
 * CREATOR sends framework unparcelling to that constructor.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

class BeanVehicleLoadType() : Parcelable {
    var typeCode: String? = null
    var typeName: String? = null

    constructor(typeCode: String?, typeName: String?) : this() {
        this.typeCode = typeCode
        this.typeName = typeName
    }


    protected constructor(parcel: Parcel) : this() {
        typeCode = parcel.readString()
        typeName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typeCode)
        dest.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeanVehicleLoadType> =
            object : Parcelable.Creator<BeanVehicleLoadType> {
                override fun createFromParcel(`in`: Parcel): BeanVehicleLoadType {
                    return BeanVehicleLoadType(`in`)
                }

                override fun newArray(size: Int): Array<BeanVehicleLoadType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
