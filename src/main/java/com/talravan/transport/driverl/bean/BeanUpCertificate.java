/*
 * Holds the documents a user submits for certificate verification, one String per item, with plain
 * accessors and no checks of its own. Each document appears twice, as a json field and a matching
 * Url field. The class keeps no link between the two, so a caller can set one without the other or
 * set them to different documents. Every field is a String that starts as null, including the
 * identifiers, the vehicle class code and the version.
 */
package com.talravan.transport.driverl.bean;

/**
 * Trailer documents have their own fields apart from the vehicle's, and nothing here requires
 * either group, so readers must handle each group being null on its own.
 */
public class BeanUpCertificate {

    /**
     * 证书Id,如果不传自动创建
     */
    private String certificateId;
    /**
     * 行驶证正本 json文件
     */
    private String drivingLicensePositive;
    /**
     * 行驶证副本 json文件
     */
    private String drivingLicenseNegative;
    /**
     * 驾驶证正本 json文件
     */
    private String driverLicensePositive;
    /**
     * 驾驶证副本 json文件
     */
    private String driverLicenseNegative;
    /**
     * 道路运输证 json文件
     */
    private String roadTransportation;
    /**
     * 上岗证 json文件
     */
    private String qualification;
    /**
     * 整车照片 json文件
     */
    private String peopleCarPhoto;
    /**
     * 挂车运营资质证 json文件
     */
    private String trailerRoadTransportation;
    /**
     * 挂车行驶证正本 json文件
     */
    private String trailerDrivingLicensePositive;
    /**
     * 挂车行驶证副本 json文件
     */
    private String trailerDrivingLicenseNegative;

    /**
     * 行驶证正本 url文件
     */
    private String drivingLicensePositiveUrl;
    /**
     * 行驶证副本 url文件
     */
    private String drivingLicenseNegativeUrl;
    /**
     * 驾驶证正本 url文件
     */
    private String driverLicensePositiveUrl;
    /**
     * 驾驶证副本 url文件
     */
    private String driverLicenseNegativeUrl;
    /**
     * 道路运输证 url文件
     */
    private String roadTransportationUrl;
    /**
     * 上岗证 url文件
     */
    private String qualificationUrl;
    /**
     * 整车照片 url文件
     */
    private String peopleCarPhotoUrl;
    /**
     * 挂车运营资质证 url文件
     */
    private String trailerRoadTransportationUrl;
    /**
     * 挂车行驶证正本 url文件
     */
    private String trailerDrivingLicensePositiveUrl;
    /**
     * 挂车行驶证副本 url文件
     */
    private String trailerDrivingLicenseNegativeUrl;

    /**
     * 车辆Id
     */
    private String vechicleId;
    /**
     * 认证关连Id,不传自动创建
     */
    private String relationId;

    /**
     * 车辆类型：0，"六轮车"1，"小四轮"
     */
    private String vehicleClassType;

    /**
     * 车辆类型名称：六轮车
     */
    private String vehicleClassTypeName;

    /**
     * No constraint applies to this value: it is stored and returned exactly as given and is null
     * until set.
     */
    private String version;

    /**
     * The class code is kept as a String, so the codes listed on the field must be compared as
     * text, as in "0".equals(type), not as numbers. A value such as " 0" or "00" would not match.
     */
    public String getVehicleClassType() {
        return vehicleClassType;
    }

    /**
     * Accepts any String, including codes outside the two listed on the field, and leaves
     * vehicleClassTypeName untouched.
     */
    public void setVehicleClassType(String vehicleClassType) {
        this.vehicleClassType = vehicleClassType;
    }

    /**
     * The name and the code are set through separate setters and nothing keeps them consistent, so
     * a caller who changes the code must update the name as well.
     */
    public String getVehicleClassTypeName() {
        return vehicleClassTypeName;
    }

    public void setVehicleClassTypeName(String vehicleClassTypeName) {
        this.vehicleClassTypeName = vehicleClassTypeName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns null when no id was set. This class creates no id itself, so any automatic creation
     * that the field's comment mentions happens in whatever code consumes this object.
     */
    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    /**
     * Each json getter returns exactly the String its setter stored. The content is not parsed
     * here, so malformed JSON is only noticed by the code that reads it.
     */
    public String getDrivingLicensePositive() {
        return drivingLicensePositive;
    }

    public void setDrivingLicensePositive(String drivingLicensePositive) {
        this.drivingLicensePositive = drivingLicensePositive;
    }

    public String getDrivingLicenseNegative() {
        return drivingLicenseNegative;
    }

    public void setDrivingLicenseNegative(String drivingLicenseNegative) {
        this.drivingLicenseNegative = drivingLicenseNegative;
    }

    public String getDriverLicensePositive() {
        return driverLicensePositive;
    }

    public void setDriverLicensePositive(String driverLicensePositive) {
        this.driverLicensePositive = driverLicensePositive;
    }

    public String getDriverLicenseNegative() {
        return driverLicenseNegative;
    }

    public void setDriverLicenseNegative(String driverLicenseNegative) {
        this.driverLicenseNegative = driverLicenseNegative;
    }

    public String getRoadTransportation() {
        return roadTransportation;
    }

    public void setRoadTransportation(String roadTransportation) {
        this.roadTransportation = roadTransportation;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getPeopleCarPhoto() {
        return peopleCarPhoto;
    }

    public void setPeopleCarPhoto(String peopleCarPhoto) {
        this.peopleCarPhoto = peopleCarPhoto;
    }

    public String getTrailerRoadTransportation() {
        return trailerRoadTransportation;
    }

    public void setTrailerRoadTransportation(String trailerRoadTransportation) {
        this.trailerRoadTransportation = trailerRoadTransportation;
    }

    public String getTrailerDrivingLicensePositive() {
        return trailerDrivingLicensePositive;
    }

    public void setTrailerDrivingLicensePositive(String trailerDrivingLicensePositive) {
        this.trailerDrivingLicensePositive = trailerDrivingLicensePositive;
    }

    public String getTrailerDrivingLicenseNegative() {
        return trailerDrivingLicenseNegative;
    }

    public void setTrailerDrivingLicenseNegative(String trailerDrivingLicenseNegative) {
        this.trailerDrivingLicenseNegative = trailerDrivingLicenseNegative;
    }

    /**
     * The Url fields pair with the json fields above by name, positive with positive and negative
     * with negative. The setters do not check that a value is a well-formed URL.
     */
    public String getDrivingLicensePositiveUrl() {
        return drivingLicensePositiveUrl;
    }

    public void setDrivingLicensePositiveUrl(String drivingLicensePositiveUrl) {
        this.drivingLicensePositiveUrl = drivingLicensePositiveUrl;
    }

    public String getDrivingLicenseNegativeUrl() {
        return drivingLicenseNegativeUrl;
    }

    public void setDrivingLicenseNegativeUrl(String drivingLicenseNegativeUrl) {
        this.drivingLicenseNegativeUrl = drivingLicenseNegativeUrl;
    }

    public String getDriverLicensePositiveUrl() {
        return driverLicensePositiveUrl;
    }

    public void setDriverLicensePositiveUrl(String driverLicensePositiveUrl) {
        this.driverLicensePositiveUrl = driverLicensePositiveUrl;
    }

    public String getDriverLicenseNegativeUrl() {
        return driverLicenseNegativeUrl;
    }

    public void setDriverLicenseNegativeUrl(String driverLicenseNegativeUrl) {
        this.driverLicenseNegativeUrl = driverLicenseNegativeUrl;
    }

    public String getRoadTransportationUrl() {
        return roadTransportationUrl;
    }

    public void setRoadTransportationUrl(String roadTransportationUrl) {
        this.roadTransportationUrl = roadTransportationUrl;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public void setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
    }

    public String getPeopleCarPhotoUrl() {
        return peopleCarPhotoUrl;
    }

    public void setPeopleCarPhotoUrl(String peopleCarPhotoUrl) {
        this.peopleCarPhotoUrl = peopleCarPhotoUrl;
    }

    public String getTrailerRoadTransportationUrl() {
        return trailerRoadTransportationUrl;
    }

    public void setTrailerRoadTransportationUrl(String trailerRoadTransportationUrl) {
        this.trailerRoadTransportationUrl = trailerRoadTransportationUrl;
    }

    public String getTrailerDrivingLicensePositiveUrl() {
        return trailerDrivingLicensePositiveUrl;
    }

    public void setTrailerDrivingLicensePositiveUrl(String trailerDrivingLicensePositiveUrl) {
        this.trailerDrivingLicensePositiveUrl = trailerDrivingLicensePositiveUrl;
    }

    public String getTrailerDrivingLicenseNegativeUrl() {
        return trailerDrivingLicenseNegativeUrl;
    }

    /**
     * Last of the trailer pair: like the others, it only stores the reference and does not verify
     * that it matches the trailer json field.
     */
    public void setTrailerDrivingLicenseNegativeUrl(String trailerDrivingLicenseNegativeUrl) {
        this.trailerDrivingLicenseNegativeUrl = trailerDrivingLicenseNegativeUrl;
    }

    /**
     * The accessors keep the field's spelling vechicleId, so JavaBeans-based mapping exposes the
     * property under that name.
     */
    public String getVechicleId() {
        return vechicleId;
    }

    public void setVechicleId(String vechicleId) {
        this.vechicleId = vechicleId;
    }

    /**
     * Kept separate from certificateId, and setting one does not fill in the other, so a caller
     * that relies on both must set each.
     */
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
