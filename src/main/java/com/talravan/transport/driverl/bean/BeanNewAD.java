/*
 * Describes one app advertisement: titles and text, enable flags, display type and positions,
 * image and jump URLs per platform, target user types, price and record metadata. It can be passed
 * through an Android Parcel, but only twenty-two of its fields cross, so the price and the nine
 * Object-typed fields come back as 0.0 or null after a round trip. Object-typed fields accept any
 * value they are given and are printed by toString through string concatenation. The class defines
 * no equals or hashCode, so two ads with identical content are still different objects to
 * collections.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app广告
 */
public class BeanNewAD  implements Parcelable {

    /**广告ID*/
    private String androidAdId;
    /**广告标题  例如   99装修抢购季*/
    private String advertTitle;
    /**广告文字  例如   满199送99  */
    private String advertWords;
    /**维护人员  */
    private String maintainPersonnel;

    /**是否启用 例如 Y  */
    private String isEnabled;
    /**备注  */
    private String remark;
    /**时间开关  例如  N  */
    private String timeSwitch;
    /**广告描述 */
    private String advertDescribe;
    /**展示类型  例如 N  */
    private String showType;
    /**广播位  例如 2,3,5  */
    private String showPosition;
    /**广告地址url  */
    private String advertOssUrl;
    /**是否是启用的关联 例如   N */
    private String relationIsEnabled;
    /**普通跳转地址url  例如  https://m.baidu.com/?from=844b&vit=fps&sa=  */
    private String ordinaryJumpUrl;
    /**ios跳转地址url  例如   https://m.baidu.com/?from=844b&vit=fps&sa=*/
    private String iosJumpUrl;
    /**android跳转地址url  https://m.baidu.com/?from=844b&vit=fps&sa=  */
    private String androidJumpUrl;
    /**指定用户类型  例如 3,6  */
    private String specUserTypes;
    /**广告价格  */
    private double androidAdPrice;

    /**广告业务类型  */
    private String bizType;
    /** 广告位类型 */
    private int advertType;
    /**广告平台  */
    private int advertPlatform;

    /**
     * Typed as Object like the other metadata fields below, so it holds whatever value it is
     * given; it is not written to the parcel and reads null after unparcelling.
     */
    private Object creator;
    private Object modifier;
    private Object createTime;
    private Object modifyTime;
    private Object removeFlag;
    /**
     * Written first to the parcel and read back first, so it anchors the field order.
     */
    private int amId;
    /**开始时间  例如   null  */
    private Object startTime;
    /**结束时间  例如   null  */
    private Object endTime;
    /**
     * Not parcelled, so it is null on an unparcelled copy.
     */
    private Object defineValueStr;
    /**
     * Written to the parcel between timeSwitch and advertDescribe; that position must hold in both
     * directions.
     */
    private int amrId;
    /**总页面展示量  */
    private Object totalPv;
    /**附加信息 */
    private String info;

    /**
     * Returns whatever object was set, unconverted, so its runtime type must be checked before
     * casting.
     */
    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(Object removeFlag) {
        this.removeFlag = removeFlag;
    }

    /**
     * Ints default to 0 when never set, so an ad built from info alone reports amId 0.
     */
    public int getAmId() {
        return amId;
    }

    public void setAmId(int amId) {
        this.amId = amId;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getAdvertWords() {
        return advertWords;
    }

    public void setAdvertWords(String advertWords) {
        this.advertWords = advertWords;
    }

    public String getMaintainPersonnel() {
        return maintainPersonnel;
    }

    public void setMaintainPersonnel(String maintainPersonnel) {
        this.maintainPersonnel = maintainPersonnel;
    }

    /**
     * Held as Object, so the start time keeps whatever form it was given, and it is not parcelled.
     */
    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the flag as a string such as Y, not as a boolean, so it has to be compared as text.
     */
    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeSwitch() {
        return timeSwitch;
    }

    public void setTimeSwitch(String timeSwitch) {
        this.timeSwitch = timeSwitch;
    }

    public Object getDefineValueStr() {
        return defineValueStr;
    }

    public void setDefineValueStr(Object defineValueStr) {
        this.defineValueStr = defineValueStr;
    }

    public int getAmrId() {
        return amrId;
    }

    public void setAmrId(int amrId) {
        this.amrId = amrId;
    }

    public String getAdvertDescribe() {
        return advertDescribe;
    }

    public void setAdvertDescribe(String advertDescribe) {
        this.advertDescribe = advertDescribe;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Returned as the raw string; per the field note it may hold several positions separated by
     * commas, which callers split themselves.
     */
    public String getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(String showPosition) {
        this.showPosition = showPosition;
    }

    public String getAdvertOssUrl() {
        return advertOssUrl;
    }

    public void setAdvertOssUrl(String advertOssUrl) {
        this.advertOssUrl = advertOssUrl;
    }

    public String getRelationIsEnabled() {
        return relationIsEnabled;
    }

    public void setRelationIsEnabled(String relationIsEnabled) {
        this.relationIsEnabled = relationIsEnabled;
    }

    public String getOrdinaryJumpUrl() {
        return ordinaryJumpUrl;
    }

    public void setOrdinaryJumpUrl(String ordinaryJumpUrl) {
        this.ordinaryJumpUrl = ordinaryJumpUrl;
    }

    public String getIosJumpUrl() {
        return iosJumpUrl;
    }

    public void setIosJumpUrl(String iosJumpUrl) {
        this.iosJumpUrl = iosJumpUrl;
    }

    public String getAndroidJumpUrl() {
        return androidJumpUrl;
    }

    public void setAndroidJumpUrl(String androidJumpUrl) {
        this.androidJumpUrl = androidJumpUrl;
    }

    /**
     * Uses the same raw comma-separated form as showPosition; no parsing happens here.
     */
    public String getSpecUserTypes() {
        return specUserTypes;
    }

    public void setSpecUserTypes(String specUserTypes) {
        this.specUserTypes = specUserTypes;
    }

    public Object getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(Object totalPv) {
        this.totalPv = totalPv;
    }

    /**
     * Reads the twenty-two parcelled fields in the exact order writeToParcel writes them; a field
     * added to one side must be added at the same position on the other, or every later value
     * shifts type and meaning.
     */
    protected BeanNewAD(Parcel in) {
        amId = in.readInt();
        advertTitle = in.readString();
        advertWords = in.readString();
        maintainPersonnel = in.readString();
        isEnabled = in.readString();
        remark = in.readString();
        timeSwitch = in.readString();
        amrId = in.readInt();
        advertDescribe = in.readString();
        showType = in.readString();
        showPosition = in.readString();
        advertOssUrl = in.readString();
        relationIsEnabled = in.readString();
        ordinaryJumpUrl = in.readString();
        iosJumpUrl = in.readString();
        androidJumpUrl = in.readString();
        specUserTypes = in.readString();
        bizType = in.readString();
        // androidAdId is read after bizType even though it is declared first, matching the write
        // order below.
        androidAdId = in.readString();
        advertType = in.readInt();
        advertPlatform = in.readInt();
        info = in.readString();
    }

    /**
     * Lets Android rebuild ads and arrays of ads from a Parcel, for example when an ad is placed
     * in an Intent extra.
     */
    public static final Creator<BeanNewAD> CREATOR = new Creator<BeanNewAD>() {
        @Override
        public BeanNewAD createFromParcel(Parcel in) {
            return new BeanNewAD(in);
        }

        @Override
        public BeanNewAD[] newArray(int size) {
            return new BeanNewAD[size];
        }
    };

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAndroidAdId() {
        return androidAdId;
    }

    public void setAndroidAdId(String androidAdId) {
        this.androidAdId = androidAdId;
    }

    /**
     * Writes the same twenty-two fields the Parcel constructor reads, in the same order;
     * androidAdPrice and the Object-typed fields are skipped, so a copy rebuilt from the parcel
     * has price 0.0 and those fields null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amId);
        dest.writeString(advertTitle);
        dest.writeString(advertWords);
        dest.writeString(maintainPersonnel);
        dest.writeString(isEnabled);
        dest.writeString(remark);
        dest.writeString(timeSwitch);
        dest.writeInt(amrId);
        dest.writeString(advertDescribe);
        dest.writeString(showType);
        dest.writeString(showPosition);
        dest.writeString(advertOssUrl);
        dest.writeString(relationIsEnabled);
        dest.writeString(ordinaryJumpUrl);
        dest.writeString(iosJumpUrl);
        dest.writeString(androidJumpUrl);
        dest.writeString(specUserTypes);
        dest.writeString(bizType);
        dest.writeString(androidAdId);
        // advertType and advertPlatform are ints sent through writeInt, so their reads in the
        // Parcel constructor must stay readInt.
        dest.writeInt(advertType);
        dest.writeInt(advertPlatform);
        // Last value written, matching the last read in the Parcel constructor.
        dest.writeString(info);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public int getAdvertPlatform() {
        return advertPlatform;
    }

    public void setAdvertPlatform(int advertPlatform) {
        this.advertPlatform = advertPlatform;
    }

    /**
     * Not parcelled, unlike the other primitive fields, so it reads 0.0 after a round trip.
     */
    public double getAndroidAdPrice() {
        return androidAdPrice;
    }

    public void setAndroidAdPrice(double androidAdPrice) {
        this.androidAdPrice = androidAdPrice;
    }

    /**
     * Sets only info and leaves the other fields null or zero; it is the only public constructor,
     * since the other one reads from a Parcel.
     */
    public BeanNewAD(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Prints every field except androidAdPrice, advertType and advertPlatform; null values,
        // including null Object fields, print as the word null.
        return "BeanNewAD{" +
                "creator=" + creator +
                ", modifier=" + modifier +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", removeFlag=" + removeFlag +
                ", amId=" + amId +
                ", advertTitle='" + advertTitle + '\'' +
                ", advertWords='" + advertWords + '\'' +
                ", maintainPersonnel='" + maintainPersonnel + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", isEnabled='" + isEnabled + '\'' +
                ", remark='" + remark + '\'' +
                ", timeSwitch='" + timeSwitch + '\'' +
                ", defineValueStr=" + defineValueStr +
                ", amrId=" + amrId +
                ", advertDescribe='" + advertDescribe + '\'' +
                ", showType='" + showType + '\'' +
                ", showPosition='" + showPosition + '\'' +
                ", advertOssUrl='" + advertOssUrl + '\'' +
                ", relationIsEnabled='" + relationIsEnabled + '\'' +
                ", ordinaryJumpUrl='" + ordinaryJumpUrl + '\'' +
                ", iosJumpUrl='" + iosJumpUrl + '\'' +
                ", androidJumpUrl='" + androidJumpUrl + '\'' +
                ", specUserTypes='" + specUserTypes + '\'' +
                ", totalPv=" + totalPv +
                ", bizType='" + bizType + '\'' +
                ", androidAdId='" + androidAdId + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
