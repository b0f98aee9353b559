/*
 * Represents a goods type node with parent links, a danger flag and a selection flag, and can
 * travel through an Android Parcel. The Parcel constructor and writeToParcel handle sixteen fields
 * in one matching order, ending with isSelect and then goodsParentIdInt. equals and hashCode rest
 * on gtid alone, so two entries with the same gtid are interchangeable in sets and maps whatever
 * their names. Names are exposed in two ways: getGoodsTypeName gives a two-character display form
 * and getGoodsTypeNameFull gives the stored value.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class BeanGoodsType implements Parcelable {
    /**
     * ID
     */
    private String id;

/**
 * gtid
 */
    private String gtid;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 修改时间
     */
    private String updateTime;
    /**
     * 超级父类ID
     */
    private String superParentId;
    /**
     * 父ID
     */
    private String goodsParentId;
    /**
     * 父名称
     */
    private String goodsParentName;
    /**
     * 货物类型名称
     */
    private String goodsTypeName;
    /**
     * 分类编码
     */
    private String goodsTypeCode;
    /**
     * 货物类型备注
     */
    private String goodsRemark;
    /**
     * 货物等级
     */
    private int goodsGrade;
    /**
     * 用户ID
     */
    private String accountId;
    /**
     * 货物是否危险：0非危险，1危险
     */
    private int isDanger;

    /**
     *  父ID（整数）
     */
    private int goodsParentIdInt;

    /**
     * Written to the parcel but ignored by equals and hashCode, so toggling it never changes
     * identity.
     */
    private boolean isSelect;

    /**
     * Field order here must stay identical to writeToParcel; isSelect is read before
     * goodsParentIdInt, the reverse of their declaration order.
     */
    protected BeanGoodsType(Parcel in) {
        id = in.readString();
        gtid = in.readString();
        createTime = in.readString();
        createBy = in.readString();
        updateTime = in.readString();
        superParentId = in.readString();
        goodsParentId = in.readString();
        goodsParentName = in.readString();
        goodsTypeName = in.readString();
        goodsTypeCode = in.readString();
        goodsRemark = in.readString();
        goodsGrade = in.readInt();
        accountId = in.readString();
        isDanger = in.readInt();
        isSelect = in.readByte() != 0;
        goodsParentIdInt=in.readInt();
    }

    public static final Creator<BeanGoodsType> CREATOR = new Creator<BeanGoodsType>() {
        @Override
        public BeanGoodsType createFromParcel(Parcel in) {
            return new BeanGoodsType(in);
        }

        @Override
        public BeanGoodsType[] newArray(int size) {
            return new BeanGoodsType[size];
        }
    };

    public String getGtid() {
        return gtid;
    }

    public void setGtid(String gtid) {
        this.gtid = gtid;
    }

    public int getGoodsParentIdInt() {
        return goodsParentIdInt;
    }

    public void setGoodsParentIdInt(int goodsParentIdInt) {
        this.goodsParentIdInt = goodsParentIdInt;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Sets only the name; gtid stays null, so every object built this way is equal to every other
     * one with a null gtid.
     */
    public BeanGoodsType(String typeName) {
        this.goodsTypeName = typeName;
    }

    /**
     * Sets the key used by equals and hashCode along with the name; all other fields keep their
     * defaults.
     */
    public BeanGoodsType(String gtid, String goodsTypeName) {
        this.gtid = gtid;
        this.goodsTypeName = goodsTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSuperParentId() {
        return superParentId;
    }

    public void setSuperParentId(String superParentId) {
        this.superParentId = superParentId;
    }

    public String getGoodsParentId() {
        return goodsParentId;
    }

    public void setGoodsParentId(String goodsParentId) {
        this.goodsParentId = goodsParentId;
    }

    public String getGoodsParentName() {
        return goodsParentName;
    }

    public void setGoodsParentName(String goodsParentName) {
        this.goodsParentName = goodsParentName;
    }

    public String getGoodsTypeName() {
        // Shortens the name for display: null or empty gives "", a two-character name is returned
        // as it is, and a four-character name yields its first two characters.
        return TextUtils.isEmpty(goodsTypeName) ? "" : (goodsTypeName.length() > 2) ? goodsTypeName.substring(0, 2) : goodsTypeName;
    }
    /**
     * Returns the stored name untouched, including null, for places where the whole name is
     * needed.
     */
    public String getGoodsTypeNameFull() {
        return goodsTypeName;
    }


    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getIsDanger() {
        return isDanger;
    }

    public void setIsDanger(int isDanger) {
        this.isDanger = isDanger;
    }
//唯一标识
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BeanGoodsType
                that = (BeanGoodsType) o;
        // Only gtid decides equality: objects with different names but the same gtid are equal,
        // and two null gtids also match.
        return Objects.equals(gtid, that.gtid);
    }

    @Override
    public int hashCode() {
        // Hashes just gtid to stay consistent with equals.
        return Objects.hash(gtid);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(gtid);
        dest.writeString(createTime);
        dest.writeString(createBy);
        dest.writeString(updateTime);
        dest.writeString(superParentId);
        dest.writeString(goodsParentId);
        dest.writeString(goodsParentName);
        // Stores the full name, not the shortened getter value.
        dest.writeString(goodsTypeName);
        dest.writeString(goodsTypeCode);
        dest.writeString(goodsRemark);
        dest.writeInt(goodsGrade);
        dest.writeString(accountId);
        dest.writeInt(isDanger);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Must remain the last write to match the read order in the Parcel constructor.
        dest.writeInt(goodsParentIdInt);
    }
}
