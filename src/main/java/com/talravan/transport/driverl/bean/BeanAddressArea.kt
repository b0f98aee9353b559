/*
 * Holds one administrative area record, a province, city or district going by levelType, and lets
 * it pass between Android components as a Parcelable. The parcel constructor and writeToParcel are
 * a pair that must list the fields in the same order and with the same types. CREATOR is what the
 * framework calls to rebuild an instance from a parcel. equals and hashCode use every field, so
 * two records are equal only when all fifteen values match.
 */
package com.talravan.transport.driverl.bean

import android.os.Parcel
import android.os.Parcelable

class BeanAddressArea() : Parcelable {


    // 全称名称
    var mergerName: String = ""

    //创建人
    var creator: String? = null
    //修改人
    var modifier: String? = null
    var createTime: String? = null
    var modifyTime: String? = null
    var areaId: Long = 0

    // 名称
    var areaName: String = ""

    // 上级id
    var parentId: Int = 0

    // 简称
    var shortName: String = ""

    //行政级别 1-省, 2-市, 3-区
    var levelType: Int = 0

    // 编码
    var cityCode: String? = null

    var zipCode: String? = null //100000

    var areaLng: String? = null //中心经度

    var areaLat: String? = null //中心纬度

    var pingYin: String? = null // 省+市+区 首字母大写组合

    /**
     * Reads in exactly the order writeToParcel writes. mergerName comes twelfth here although it
     * is declared first, and moving it on one side alone would shift every value read after it.
     * The non-null String fields fall back to "" when the parcel holds null.
     */
    constructor(parcel: Parcel) : this() {
        creator = parcel.readString()
        modifier = parcel.readString()
        createTime = parcel.readString()
        modifyTime = parcel.readString()
        areaId = parcel.readLong()
        areaName = parcel.readString() ?: ""
        parentId = parcel.readInt()
        shortName = parcel.readString() ?: ""
        levelType = parcel.readInt()
        cityCode = parcel.readString()
        zipCode = parcel.readString()
        mergerName = parcel.readString() ?: ""
        areaLng = parcel.readString()
        areaLat = parcel.readString()
        pingYin = parcel.readString()
    }


    /**
     * flags is not used. Each nullable String is written as it is, null included, and the
     * constructor reads it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creator)
        parcel.writeString(modifier)
        parcel.writeString(createTime)
        parcel.writeString(modifyTime)
        parcel.writeLong(areaId)
        parcel.writeString(areaName)
        parcel.writeInt(parentId)
        parcel.writeString(shortName)
        parcel.writeInt(levelType)
        parcel.writeString(cityCode)
        parcel.writeString(zipCode)
        parcel.writeString(mergerName)
        parcel.writeString(areaLng)
        parcel.writeString(areaLat)
        parcel.writeString(pingYin)
    }

    /**
     * The javaClass check means an instance of a subclass never equals an instance of this class.
     * The audit fields count too, so two copies of one area that differ only in modifyTime are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeanAddressArea

        if (areaId != other.areaId) return false
        if (areaName != other.areaName) return false
        if (creator != other.creator) return false
        if (modifier != other.modifier) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (parentId != other.parentId) return false
        if (shortName != other.shortName) return false
        if (levelType != other.levelType) return false
        if (cityCode != other.cityCode) return false
        if (zipCode != other.zipCode) return false
        if (mergerName != other.mergerName) return false
        if (areaLng != other.areaLng) return false
        if (areaLat != other.areaLat) return false
        if (pingYin != other.pingYin) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with a null String counting as 0, so equal
     * objects hash alike. Since every field feeds the hash, changing any field of an instance held
     * in a HashSet or used as a HashMap key changes its bucket.
     */
    override fun hashCode(): Int {
        var result = areaId.hashCode()
        result = 31 * result + areaName.hashCode()
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (modifier?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (modifyTime?.hashCode() ?: 0)
        result = 31 * result + parentId
        result = 31 * result + shortName.hashCode()
        result = 31 * result + levelType
        result = 31 * result + (cityCode?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + mergerName.hashCode()
        result = 31 * result + (areaLng?.hashCode() ?: 0)
        result = 31 * result + (areaLat?.hashCode() ?: 0)
        result = 31 * result + (pingYin?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion compiles to a static field called CREATOR on the class, which is where the
     * Parcelable mechanism looks for it.
     */
    companion object CREATOR : Parcelable.Creator<BeanAddressArea> {
        override fun createFromParcel(parcel: Parcel): BeanAddressArea {
            return BeanAddressArea(parcel)
        }

        override fun newArray(size: Int): Array<BeanAddressArea?> {
            return arrayOfNulls(size)
        }
    }


}
