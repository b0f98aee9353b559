/*
 * Holds a payee's bank account and identity details, passed between Android components as a
 * Parcelable. The parcel constructor reads the nine fields in exactly the order writeToParcel
 * writes them. Adding or reordering a field means changing both methods, or every later field is
 * read from the wrong position.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc   : 收款人
 */
class Payee() : Parcelable {
    var userPayeeId = 0   // 编号ID
    var payeeName: String? = null // 收款人姓名
    var payeeOpenAccountBank: String? = null // 开户行
    var payeeOpenAccount: String? = null // 收款账号
    var payeeTel: String? = null // 收款人手机号

    var payeeIdcardBack: String? = null // 证件信息
    var payeeIdcardFront: String? = null

    /**
     * 是否是默认收款账号
     */
    var defaultFlag = 0
    var payeeIdNo: String? = null  // 收款人身份证号码

    constructor(parcel: Parcel) : this() {
        // The ints are always written, so an unset id or flag comes back as 0.
        userPayeeId = parcel.readInt()
        payeeName = parcel.readString()
        payeeOpenAccountBank = parcel.readString()
        payeeOpenAccount = parcel.readString()
        payeeTel = parcel.readString()
        payeeIdcardBack = parcel.readString()
        payeeIdcardFront = parcel.readString()
        defaultFlag = parcel.readInt()
        payeeIdNo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userPayeeId)
        // writeString accepts null, and readString gives null back for it, so missing text fields
        // stay null.
        parcel.writeString(payeeName)
        parcel.writeString(payeeOpenAccountBank)
        parcel.writeString(payeeOpenAccount)
        parcel.writeString(payeeTel)
        parcel.writeString(payeeIdcardBack)
        parcel.writeString(payeeIdcardFront)
        parcel.writeInt(defaultFlag)
        parcel.writeString(payeeIdNo)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payee> {
        override fun createFromParcel(parcel: Parcel): Payee {
            return Payee(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Payee?> {
            return arrayOfNulls(size)
        }
    }
}
