/*
 * Holds the fields of one identity document record as a plain bean, with each getter and setter
 * storing and returning its value unchanged. Nothing here checks formats or links related fields,
 * such as the start and end validity values or the String and Str variants of dates. Callers must
 * therefore fill and read them consistently.
 */
package com.talravan.transport.driverl.bean;

public class IdCard {

    private String birthday;
    private String idValidPeriodE;
    /**
     * creator, sex, modifier and identityId are Integer rather than int, so they can be null when
     * a value is absent; unboxing one of them into an int while it is null throws
     * NullPointerException.
     */
    private Integer creator;
    private String address;
    private String removeFlag;
    private String nation;
    private Integer sex;
    private Integer modifier;
    private String type;
    /**
     * copyUrl/copyId and mainUrl/mainId are two separate url and id pairs; setting one member of a
     * pair leaves the other unchanged.
     */
    private String copyUrl;
    private String copyId;
    private String issuingAuthority;
    private String idValidPeriodS;
    private String modifyTime;
    private String idName;
    private String createTime;
    private Integer identityId;
    /**
     * These Str fields are declared as Object, so they accept any type and callers must check or
     * cast before using them as text. They are kept apart from idValidPeriodS, idValidPeriodE and
     * birthday, which hold String values.
     */
    private Object idValidPeriodSStr;
    private Object idValidPeriodEStr;
    private String mainId;
    private Object birthdayStr;
    /**
     * idNum is stored as a String, so leading zeros and any non-digit characters are kept exactly
     * as given.
     */
    private String idNum;
    private String mainUrl;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdValidPeriodE() {
        return idValidPeriodE;
    }

    public void setIdValidPeriodE(String idValidPeriodE) {
        this.idValidPeriodE = idValidPeriodE;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(String removeFlag) {
        this.removeFlag = removeFlag;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCopyUrl() {
        return copyUrl;
    }

    public void setCopyUrl(String copyUrl) {
        this.copyUrl = copyUrl;
    }

    public String getCopyId() {
        return copyId;
    }

    public void setCopyId(String copyId) {
        this.copyId = copyId;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getIdValidPeriodS() {
        return idValidPeriodS;
    }

    public void setIdValidPeriodS(String idValidPeriodS) {
        this.idValidPeriodS = idValidPeriodS;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Integer identityId) {
        this.identityId = identityId;
    }

    /**
     * Returns the raw Object as it was set, with no conversion to String.
     */
    public Object getIdValidPeriodSStr() {
        return idValidPeriodSStr;
    }

    public void setIdValidPeriodSStr(Object idValidPeriodSStr) {
        this.idValidPeriodSStr = idValidPeriodSStr;
    }

    public Object getIdValidPeriodEStr() {
        return idValidPeriodEStr;
    }

    public void setIdValidPeriodEStr(Object idValidPeriodEStr) {
        this.idValidPeriodEStr = idValidPeriodEStr;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    /**
     * Like the other Str getters, this returns whatever object was assigned, or null if the setter
     * was never called.
     */
    public Object getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(Object birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }
}
