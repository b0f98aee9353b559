/*
 * Holds image-upload type keys for user, organisation and driver photos as plain strings with
 * getters and setters. Five private keys start out equal to their own field names, three others
 * start null, and five public fields are read and written directly because they have no accessors.
 */
package com.talravan.transport.driverl.bean;

/**
 * 用户图片上传类型
 */

public class BeanFileRule {

    /**
     * 用户头像
     */
    private String userHead;
    /**
     * Has no initial value, so getOrgHead returns null until setOrgHead is called.
     */
    private String orgHead;
    /**
     * 公司环境照
     */
    private String orgImage;
    /**
     * These public fields have no getters or setters; callers read or assign them directly, and
     * each starts null.
     */
    public String driveringLicence;
    public String supercargoLicence;
    public String idcardFront;
    public String idcardBack;
    public String workLicence;
    /**
     * 驾驶证副页
     */
    private String driverLicenceTail="driverLicenceTail";
    /**
     * 驾驶证主页
     */
    private String driverLicence="driverLicence";
    /**
     * 道路运输证 主页
     */
    private String transportLicense="transportLicense";
    /**
     * 道路运输证 副页
     */
    private String transportLicenseTail="transportLicenseTail";
    /**
     * 人和车的合照
     */
    private String peopleCarPhoto="peopleCarPhoto";

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getOrgImage() {
        return orgImage;
    }

    public void setOrgImage(String orgImage) {
        this.orgImage = orgImage;
    }

    public String getOrgHead() {
        return orgHead;
    }

    public void setOrgHead(String orgHead) {
        this.orgHead = orgHead;
    }

    public String getDriverLicenceTail() {
        return driverLicenceTail;
    }

    public void setDriverLicenceTail(String driverLicenceTail) {
        this.driverLicenceTail = driverLicenceTail;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public String getTransportLicenseTail() {
        return transportLicenseTail;
    }

    public void setTransportLicenseTail(String transportLicenseTail) {
        this.transportLicenseTail = transportLicenseTail;
    }

    public String getPeopleCarPhoto() {
        return peopleCarPhoto;
    }

    public void setPeopleCarPhoto(String peopleCarPhoto) {
        this.peopleCarPhoto = peopleCarPhoto;
    }
}
