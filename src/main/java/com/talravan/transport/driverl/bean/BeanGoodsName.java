/*
 * Represents one goods name that can be passed between Android components through a Parcel and
 * marked as selected in a list. The Parcel constructor and writeToParcel move the same eleven
 * fields in the same order, so a written object reads back with every field intact. Equality and
 * hashing use only gnid and goodsName, so selection state and audit fields never affect set or map
 * lookups. getGsTypeName shortens the type name for display, while the raw value is still written
 * to the parcel and printed by toString.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class BeanGoodsName   implements Parcelable {
    /**
     * 创建人ID
     */
    private int creator;
    /**
     * 修改人ID
     */
    private int modifier;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 修改时间
     */
    private String modifyTime;
    /**
     * 是否删除 (N:正常;D:删除)
     */
    private String removeFlag;
    /**
     * 货物ID
     */
    private String gnid;
    /**
     * 货物名称
     */
    private String goodsName;
    /**
     * 货物类型ID
     */
    private String gsTypeId;
    /**
     * 货物类型名称
     */
    private String gsTypeName;
    /**
     * 排序
     */
    private int sequence;

//    选中/未选中
    boolean isSelect;

    public BeanGoodsName() {
    }

    /**
     * Leaves every other field at its default: 0 for the ints, null for the strings and false for
     * isSelect.
     */
    public BeanGoodsName(String gnid, String goodsName) {
        this.gnid = gnid;
        this.goodsName = goodsName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later value.
     */
    protected BeanGoodsName(Parcel in) {
        creator = in.readInt();
        modifier = in.readInt();
        createTime = in.readString();
        modifyTime = in.readString();
        removeFlag = in.readString();
        gnid = in.readString();
        goodsName = in.readString();
        gsTypeId = in.readString();
        gsTypeName = in.readString();
        sequence = in.readInt();
        // The selection flag travels as one byte, and any non-zero byte reads as true.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<BeanGoodsName> CREATOR = new Creator<BeanGoodsName>() {
        @Override
        public BeanGoodsName createFromParcel(Parcel in) {
            return new BeanGoodsName(in);
        }

        @Override
        public BeanGoodsName[] newArray(int size) {
            return new BeanGoodsName[size];
        }
    };

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(String removeFlag) {
        this.removeFlag = removeFlag;
    }

    public String getGnid() {
        return gnid;
    }

    public void setGnid(String gnid) {
        this.gnid = gnid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGsTypeId() {
        return gsTypeId;
    }

    public void setGsTypeId(String gsTypeId) {
        this.gsTypeId = gsTypeId;
    }

    public String getGsTypeName() {
        // Returns at most the first two characters for display: null or empty gives "", a
        // two-character name stays as it is, and a five-character name gives its first two.
        return TextUtils.isEmpty(gsTypeName) ? "" : (gsTypeName.length() > 2) ? gsTypeName.substring(0, 2) : gsTypeName;
    }


    public void setGsTypeName(String gsTypeName) {
        this.gsTypeName = gsTypeName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return "BeanGoodsName{" +
                "creator=" + creator +
                ", modifier=" + modifier +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", removeFlag='" + removeFlag + '\'' +
                ", gnid='" + gnid + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", gsTypeId='" + gsTypeId + '\'' +
                ", gsTypeName='" + gsTypeName + '\'' +
                ", sequence=" + sequence +
                ", isSelect=" + isSelect +
                '}';
    }

    //    两个对象的gnid、goodsName 都相等才说明是同一对象
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BeanGoodsName
                that = (BeanGoodsName) o;
        // Two items created as new BeanGoodsName("7", "x") are equal even if only one is selected,
        // because only these two fields are compared; a null field matches only null.
        return Objects.equals(gnid, that.gnid) &&
                Objects.equals(goodsName, that.goodsName);
    }

    // 与 equals 使用相同字段
    @Override
    public int hashCode() {

        // Objects.hash accepts null fields, so an object built with the no-argument constructor
        // still hashes without error.
        return Objects.hash(gnid, goodsName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(creator);
        dest.writeInt(modifier);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeString(removeFlag);
        dest.writeString(gnid);
        dest.writeString(goodsName);
        dest.writeString(gsTypeId);
        // Writes the raw gsTypeName, not the two-character form from the getter, so the full name
        // survives a round trip.
        dest.writeString(gsTypeName);
        dest.writeInt(sequence);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
