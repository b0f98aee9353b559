/*
 * Holds one vehicle record as a mutable bean and lets Android pass it between components through
 * Parcel. The Parcel constructor and writeToParcel walk the fields in one fixed sequence, so the
 * stream only decodes correctly when both sides agree on the order and type of each slot. Most
 * accessors are plain reads and writes. getcVehicleTypeId merges two near-identical id fields,
 * getVesselGoodsType replaces a null list with an empty one, and getVehicleType routes its value
 * through EmptyUtil.isEmptyCreat. The no-argument constructor builds an instance to be filled by
 * setters, and CREATOR rebuilds one from a parcel.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talravan.transport.driverl.core.util.EmptyUtil;

import java.util.ArrayList;

/**
 * Setters store their argument with no validation or conversion, so numeric-looking values such as
 * vehicleLength, vehicleLoadWeight or kilometers stay as the strings given, null included; parsing
 * them is left to callers.
 */
public class BeanVehicleNew implements Parcelable {


    private String vehicleReceiveId; // "1",
    private String certificateDefectTip; // null,
    /**
     * Boxed so that a missing id can be told apart from 0; the parcel methods put a presence byte
     * before it, and getVehicleId can return null, so callers that unbox it must check first.
     */
    private Integer vehicleId; // 64923,
    private String vehicleClassType; // "0"(客货类型编码),
    private String vehicleReceives; // "2,3"（车辆接单设置，如[2,3]表示【整车,零担】，数组内值所对应订单类型见表,2整车，3零担）
    private String vehicleClassTypeName; // "一类客运车",
    private String emissionTypeName; // "国0"
    private String vehicleReceiveName;//接单名称
    private String emissionType;//排放类型
    private int defaultFlag;//默认车辆 0不是 1是

    /**
     * 车辆编号
     */
    private String vehicleModelCode;
    /**
     * 车架号
     */
    private String frameNumber;
    /**
     * 车牌颜色
     */
    private String vehicleNumberType;
    /**
     * Differs from cVehicleTypeId only in the case of one letter; both are kept and parceled
     * separately, and getcVehicleTypeId falls back to this one when the other is null or empty.
     */
    private String cvehicleTypeId;
    /**
     * 车牌认证类型：0非认证车牌，1道路运输证认证车牌
     */
    private String vehicleAuthenticationType;
    private String tankVolume;
    private String suitableSourceName;
    private String tankFunctionName;
    private String vehicleTeam;
    private String suitableSource;
    private String tankFunction;
    /**
     * Preferred source for getcVehicleTypeId; getCvehicleTypeId reads cvehicleTypeId instead, so
     * the two getters can return different values.
     */
    private String cVehicleTypeId;
    private String vehicleTypeName;
    /**
     * Package-private and may be null, for example after setVesselGoodsType(null) or when a parcel
     * carried a null list; getVesselGoodsType hides that from callers.
     */
    ArrayList<BeanVehicleLoadType> vesselGoodsType;

    private String vid;

    private int enabled;
    private String rated;
    private String id;
    private String vehicleNumber;
    private String vehicleTeamId;
    private String vehicleTypeId;
    private String vehicleModelId;
    private String vehicleLength;
    private String vehicleLoadWeight;
    private String vehicleVolume;
    private String vehicleInsurance;
    private String driverId;
    private String driverCellphone;
    private String drivingLicenseNumber;
    private String drivingLicenseDate;
    private String operationWay;
    private String engineNumber;
    private String horsepower;
    private String fuelConsumption;
    private String vehicleIdentifier;
    private String vehicleStatus;
    private String remark;
    private String isRelease;
    private String isLock;
    private String accountId;
    private String createTime;
    private String createBy;
    private String updateTime;
    private String updateBy;
    private String kilometers;
    private String tireLife;
    private String vehicleModel;
    private String vehicleType;
    private int userIdInt;
    private String sourceType;
    /**
     * Carried through parcels as a single byte, so a selection made before the bean is parceled
     * survives the round trip.
     */
    private boolean isSelect;

    /**
     * Sets defaultFlag explicitly; every other field keeps Java's default (null, 0 or false) until
     * a setter fills it.
     */
    public BeanVehicleNew() {
        this.defaultFlag = 0;
    }

    /**
     * Reads slots in exactly the order writeToParcel wrote them; inserting, removing or reordering
     * a read here without the matching change in writeToParcel shifts every later field and can
     * misassign values or fail on a type mismatch. Only CREATOR and subclasses reach it.
     */
    protected BeanVehicleNew(Parcel in) {
        vid = in.readString();
        id = in.readString();
        vehicleNumber = in.readString();
        vehicleTeamId = in.readString();
        vehicleTypeId = in.readString();
        vehicleModelId = in.readString();
        vehicleLength = in.readString();
        vehicleLoadWeight = in.readString();
        vehicleVolume = in.readString();
        vehicleInsurance = in.readString();
        driverId = in.readString();
        driverCellphone = in.readString();
        drivingLicenseNumber = in.readString();
        drivingLicenseDate = in.readString();
        operationWay = in.readString();
        engineNumber = in.readString();
        horsepower = in.readString();
        fuelConsumption = in.readString();
        vehicleIdentifier = in.readString();
        vehicleStatus = in.readString();
        remark = in.readString();
        isRelease = in.readString();
        isLock = in.readString();
        accountId = in.readString();
        enabled = in.readInt();
        createTime = in.readString();
        createBy = in.readString();
        updateTime = in.readString();
        updateBy = in.readString();
        kilometers = in.readString();
        tireLife = in.readString();
        vehicleModel = in.readString();
        vehicleType = in.readString();
        vehicleTypeName = in.readString();
        rated = in.readString();
        userIdInt = in.readInt();
        sourceType = in.readString();
        cVehicleTypeId = in.readString();
        cvehicleTypeId = in.readString();

        // Any nonzero byte is taken as true, matching the 1 or 0 written for isSelect.
        isSelect = in.readByte() != 0;
        // Rebuilds each element through BeanVehicleLoadType.CREATOR; a list written as null comes
        // back as null here rather than as an empty list.
        vesselGoodsType = in.createTypedArrayList(BeanVehicleLoadType.CREATOR);

        vehicleTeam = in.readString();
        suitableSource = in.readString();
        tankFunction = in.readString();
        suitableSourceName = in.readString();
        tankFunctionName = in.readString();
        tankVolume = in.readString();

        vehicleModelCode = in.readString();
        frameNumber = in.readString();
        vehicleNumberType = in.readString();
        vehicleAuthenticationType = in.readString();
        defaultFlag = in.readInt();//0不是默认 1是默认车辆
        vehicleReceiveName = in.readString();
        emissionType = in.readString();
        vehicleClassType = in.readString();
        vehicleClassTypeName = in.readString();
        emissionTypeName = in.readString();
        vehicleReceives = in.readString();
        certificateDefectTip = in.readString();
        // Presence byte: 0 means the writer had a null vehicleId and no int follows; otherwise the
        // next int is the id, so byte 1 followed by 64923 gives vehicleId 64923.
        if (in.readByte() == 0) {
            vehicleId = null;
        } else {
            vehicleId = in.readInt();
        }
        // Last slot; a new field has to be read after this one and written after the matching
        // write so the existing order stays intact.
        vehicleReceiveId = in.readString();

    }

    /**
     * Android's Parcel machinery calls createFromParcel to rebuild instances; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<BeanVehicleNew> CREATOR = new Creator<BeanVehicleNew>() {
        @Override
        public BeanVehicleNew createFromParcel(Parcel in) {
            return new BeanVehicleNew(in);
        }

        @Override
        public BeanVehicleNew[] newArray(int size) {
            return new BeanVehicleNew[size];
        }
    };


    /**
     * Reports no special contents such as file descriptors for this bean's fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the fields go out in the same fixed sequence the Parcel constructor reads,
     * with ints for enabled, userIdInt and defaultFlag and strings for the rest, except the slots
     * noted below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vid);
        dest.writeString(id);
        dest.writeString(vehicleNumber);
        dest.writeString(vehicleTeamId);
        dest.writeString(vehicleTypeId);
        dest.writeString(vehicleModelId);
        dest.writeString(vehicleLength);
        dest.writeString(vehicleLoadWeight);
        dest.writeString(vehicleVolume);
        dest.writeString(vehicleInsurance);
        dest.writeString(driverId);
        dest.writeString(driverCellphone);
        dest.writeString(drivingLicenseNumber);
        dest.writeString(drivingLicenseDate);
        dest.writeString(operationWay);
        dest.writeString(engineNumber);
        dest.writeString(horsepower);
        dest.writeString(fuelConsumption);
        dest.writeString(vehicleIdentifier);
        dest.writeString(vehicleStatus);
        dest.writeString(remark);
        dest.writeString(isRelease);
        dest.writeString(isLock);
        dest.writeString(accountId);
        dest.writeInt(enabled);
        dest.writeString(createTime);
        dest.writeString(createBy);
        dest.writeString(updateTime);
        dest.writeString(updateBy);
        dest.writeString(kilometers);
        dest.writeString(tireLife);
        dest.writeString(vehicleModel);
        dest.writeString(vehicleType);
        dest.writeString(vehicleTypeName);
        dest.writeString(rated);
        dest.writeInt(userIdInt);
        dest.writeString(sourceType);
        dest.writeString(cVehicleTypeId);
        dest.writeString(cvehicleTypeId);
        // There is no boolean write here, so isSelect is stored as byte 1 or 0.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Writes the list length and then each element; a null list is recorded as null so the
        // reader restores it as null.
        dest.writeTypedList(vesselGoodsType);
        dest.writeString(vehicleTeam);
        dest.writeString(suitableSource);
        dest.writeString(tankFunction);
        dest.writeString(suitableSourceName);
        dest.writeString(tankFunctionName);
        dest.writeString(tankVolume);
        dest.writeString(vehicleModelCode);
        dest.writeString(frameNumber);
        dest.writeString(vehicleNumberType);
        dest.writeString(vehicleAuthenticationType);
        dest.writeInt(defaultFlag);//0不是默认 1是默认车辆
        dest.writeString(vehicleReceiveName);
        dest.writeString(emissionType);
        dest.writeString(vehicleClassType);
        dest.writeString(vehicleClassTypeName);
        dest.writeString(emissionTypeName);
        dest.writeString(vehicleReceives);
        dest.writeString(certificateDefectTip);
        // writeInt cannot express null, so a marker byte goes first and the reader checks it
        // before reading the int.
        if (vehicleId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(vehicleId);
        }
        dest.writeString(vehicleReceiveId);


    }

    public String getVehicleReceiveId() {
        return vehicleReceiveId;
    }

    public void setVehicleReceiveId(String vehicleReceiveId) {
        this.vehicleReceiveId = vehicleReceiveId;
    }

    public String getCertificateDefectTip() {
        return certificateDefectTip;
    }

    public void setCertificateDefectTip(String certificateDefectTip) {
        this.certificateDefectTip = certificateDefectTip;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleClassType() {
        return vehicleClassType;
    }

    public void setVehicleClassType(String vehicleClassType) {
        this.vehicleClassType = vehicleClassType;
    }

    public String getVehicleReceives() {
        return vehicleReceives;
    }

    public void setVehicleReceives(String vehicleReceives) {
        this.vehicleReceives = vehicleReceives;
    }

    public String getVehicleClassTypeName() {
        return vehicleClassTypeName;
    }

    public void setVehicleClassTypeName(String vehicleClassTypeName) {
        this.vehicleClassTypeName = vehicleClassTypeName;
    }

    public String getEmissionTypeName() {
        return emissionTypeName;
    }

    public void setEmissionTypeName(String emissionTypeName) {
        this.emissionTypeName = emissionTypeName;
    }

    public String getEmissionType() {
        return emissionType;
    }

    public void setEmissionType(String emissionType) {
        this.emissionType = emissionType;
    }

    public String getVehicleReceiveName() {
        return vehicleReceiveName;
    }

    public void setVehicleReceiveName(String vehicleReceiveName) {
        this.vehicleReceiveName = vehicleReceiveName;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getVehicleModelCode() {
        return vehicleModelCode;
    }

    public void setVehicleModelCode(String vehicleModelCode) {
        this.vehicleModelCode = vehicleModelCode;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public String getVehicleNumberType() {
        return vehicleNumberType;
    }

    public void setVehicleNumberType(String vehicleNumberType) {
        this.vehicleNumberType = vehicleNumberType;
    }

    /**
     * Returns the raw lowercase-c field with no fallback, unlike getcVehicleTypeId.
     */
    public String getCvehicleTypeId() {
        return cvehicleTypeId;
    }

    public void setCvehicleTypeId(String cvehicleTypeId) {
        this.cvehicleTypeId = cvehicleTypeId;
    }

    public String getVehicleAuthenticationType() {
        return vehicleAuthenticationType;
    }

    public void setVehicleAuthenticationType(String vehicleAuthenticationType) {
        this.vehicleAuthenticationType = vehicleAuthenticationType;
    }

    public String getTankVolume() {
        return tankVolume;
    }

    public void setTankVolume(String tankVolume) {
        this.tankVolume = tankVolume;
    }

    public String getSuitableSourceName() {
        return suitableSourceName;
    }

    public void setSuitableSourceName(String suitableSourceName) {
        this.suitableSourceName = suitableSourceName;
    }

    public String getTankFunctionName() {
        return tankFunctionName;
    }

    public void setTankFunctionName(String tankFunctionName) {
        this.tankFunctionName = tankFunctionName;
    }

    public String getVehicleTeam() {
        return vehicleTeam;
    }

    public void setVehicleTeam(String vehicleTeam) {
        this.vehicleTeam = vehicleTeam;
    }

    public String getSuitableSource() {
        return suitableSource;
    }

    public void setSuitableSource(String suitableSource) {
        this.suitableSource = suitableSource;
    }

    public String getTankFunction() {
        return tankFunction;
    }

    public void setTankFunction(String tankFunction) {
        this.tankFunction = tankFunction;
    }

    /**
     * Returns cVehicleTypeId unless TextUtils.isEmpty finds it null or of length zero, in which
     * case it returns cvehicleTypeId; for example, cVehicleTypeId null with cvehicleTypeId "12"
     * yields "12", while cVehicleTypeId "5" yields "5" whatever the other holds. The result can
     * still be null when both are unset.
     */
    public String getcVehicleTypeId() {
        if (TextUtils.isEmpty(cVehicleTypeId)) {
            return cvehicleTypeId;
        } else {
            return cVehicleTypeId;
        }

    }

    /**
     * Writes only cVehicleTypeId and leaves cvehicleTypeId untouched, so setting this to null
     * makes getcVehicleTypeId fall back to whatever the other field holds.
     */
    public void setcVehicleTypeId(String cVehicleTypeId) {
        this.cVehicleTypeId = cVehicleTypeId;
    }

    /**
     * When the field is null, each call returns a fresh empty list that is not stored, so adding
     * to it does not change this bean; use setVesselGoodsType to attach a list. When a list is
     * stored, that same instance is returned, so changes to it are seen by the bean.
     */
    public ArrayList<BeanVehicleLoadType> getVesselGoodsType() {
        if (vesselGoodsType == null) {
            return new ArrayList<>();
        } else {
            return vesselGoodsType;
        }

    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVesselGoodsType(ArrayList<BeanVehicleLoadType> vesselGoodsType) {
        this.vesselGoodsType = vesselGoodsType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleTeamId() {
        return vehicleTeamId;
    }

    public void setVehicleTeamId(String vehicleTeamId) {
        this.vehicleTeamId = vehicleTeamId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(String vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleLoadWeight() {
        return vehicleLoadWeight;
    }

    public void setVehicleLoadWeight(String vehicleLoadWeight) {
        this.vehicleLoadWeight = vehicleLoadWeight;
    }

    public String getVehicleVolume() {
        return vehicleVolume;
    }

    public void setVehicleVolume(String vehicleVolume) {
        this.vehicleVolume = vehicleVolume;
    }

    public String getVehicleInsurance() {
        return vehicleInsurance;
    }

    public void setVehicleInsurance(String vehicleInsurance) {
        this.vehicleInsurance = vehicleInsurance;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverCellphone() {
        return driverCellphone;
    }

    public void setDriverCellphone(String driverCellphone) {
        this.driverCellphone = driverCellphone;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public String getDrivingLicenseDate() {
        return drivingLicenseDate;
    }

    public void setDrivingLicenseDate(String drivingLicenseDate) {
        this.drivingLicenseDate = drivingLicenseDate;
    }

    public String getOperationWay() {
        return operationWay;
    }

    public void setOperationWay(String operationWay) {
        this.operationWay = operationWay;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getHorsepower() {
        return horsepower;
    }

    public void setHorsepower(String horsepower) {
        this.horsepower = horsepower;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    public void setVehicleIdentifier(String vehicleIdentifier) {
        this.vehicleIdentifier = vehicleIdentifier;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getKilometers() {
        return kilometers;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public String getTireLife() {
        return tireLife;
    }

    public void setTireLife(String tireLife) {
        this.tireLife = tireLife;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Unlike the other getters, this passes the raw field through EmptyUtil.isEmptyCreat, so the
     * returned string may differ from what setVehicleType stored; writeToParcel still writes the
     * raw field.
     */
    public String getVehicleType() {
        return EmptyUtil.isEmptyCreat(vehicleType);
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getRated() {
        return rated;
    }

    public void setRated(String rated) {
        this.rated = rated;
    }

    public int getUserIdInt() {
        return userIdInt;
    }

    public void setUserIdInt(int userIdInt) {
        this.userIdInt = userIdInt;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
