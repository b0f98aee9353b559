/*
 * Carries one waybill's full detail record between Android components. It extends
 * BeanWaybillInfoVo, the type the list response holds, and adds creation metadata, sender and
 * taker region ids, vehicle and tank attributes, mailing details, and fee and status fields. The
 * Parcel constructor and writeToParcel form a matched pair: the superclass part is handled first,
 * then every field here in one fixed order. CREATOR sends unparcelling through that constructor.
 * canShowCer combines inherited status and source checks with TransportStatusEnum codes to decide
 * one display flag.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talravan.transport.driverl.constants.TransportStatusEnum;

public class BeanWaybillInfo extends BeanWaybillInfoVo implements Parcelable {
	
	/**
	 * This instance int is unrelated to the static CREATOR below, since Java names are
	 * case-sensitive, and it is parcelled like any other field.
	 */
	private int creator;
	
	private int modifier;
	
	private String createTime;
	
	private String modifyTime;
	
	private String removeFlag;
	
	/**
	 * Sender region ids are kept as three separate ints; each stays 0 until set and is parcelled
	 * in province, city, district order.
	 */
	private int sendProvinceId;

	private int sendCityId;
	
	private int sendDistrictId;
	
	private int takeProvinceId;
	
	private int takeCityId;
	
	private int takeDistrictId;
	
	private int settleType;
	
	private String escortName;
	
	private String trailerNum;
	
	private String carNum;
	
	private int vehicleType;
	
	private float vehicleLength;
	
	private String vehicleSuitableSource;
	
	private String vehicleTankFunction;
	
	private String vehicleLoadWeight;
	
	private String startTime;
	
	private String arriveTime;
	private String receiver;
	private String receiveTime;
	private String sendCompany;
	private String waybillCreatorName;
	private String mailCompany;
	private String mailingLogisticsNumber;
	private String mailTime;
	private int mailStatus;
	private String vehicleTypeName;
	private String vehicleSuitableSourceName;
	private String vehicleTankFunctionName;
	private float infoFeeAmount;
	/**
	 * The false default only matters for objects built with the no-argument constructor, because
	 * the Parcel constructor always overwrites it from the stored byte.
	 */
	private boolean refundFlag = false;
	private int vehicleTypeId;
	/**
	 * This value is held as a double and parcelled with writeDouble/readDouble, while
	 * vehicleLength and infoFeeAmount use float; each read call must keep the same width as its
	 * write.
	 */
	private double tankVolume;
	
	/**
	 * These fields are stored separately from vehicleSuitableSource and vehicleTankFunction above,
	 * and no setter copies one set into the other, so both sets are parcelled and must be filled
	 * independently.
	 */
	private String suitableSource;
	private String suitableSourceName;
	private String tankFunction;
	private String tankFunctionName;

	private String distance;
	private int authStatus;
	private int qualificationCertificationStatus;

	/**
	 * Leaves every field at its Java default (0, 0f, 0.0, null, false) for callers that fill the
	 * bean through setters.
	 */
	public BeanWaybillInfo() {
	}

	/**
	 * Rebuilds the object from the bytes written by writeToParcel. Parcel values carry no field
	 * names, so each read must match its write in position and type. If a field is added, moved or
	 * given a different width on only one side, every later read lands on the wrong bytes.
	 */
	protected BeanWaybillInfo(Parcel in) {
		// Reads the superclass part first because writeToParcel calls super.writeToParcel before
		// writing this class's own fields.
		super(in);
		creator = in.readInt();
		modifier = in.readInt();
		// readString returns null when null was written, so nullable String fields keep their null
		// through the round trip.
		createTime = in.readString();
		modifyTime = in.readString();
		removeFlag = in.readString();
		sendProvinceId = in.readInt();
		sendCityId = in.readInt();
		sendDistrictId = in.readInt();
		takeProvinceId = in.readInt();
		takeCityId = in.readInt();
		takeDistrictId = in.readInt();
		settleType = in.readInt();
		escortName = in.readString();
		trailerNum = in.readString();
		carNum = in.readString();
		vehicleType = in.readInt();
		vehicleLength = in.readFloat();
		vehicleSuitableSource = in.readString();
		vehicleTankFunction = in.readString();
		vehicleLoadWeight = in.readString();
		startTime = in.readString();
		arriveTime = in.readString();
		receiver = in.readString();
		receiveTime = in.readString();
		sendCompany = in.readString();
		waybillCreatorName = in.readString();
		mailCompany = in.readString();
		mailingLogisticsNumber = in.readString();
		mailTime = in.readString();
		mailStatus = in.readInt();
		vehicleTypeName = in.readString();
		vehicleSuitableSourceName = in.readString();
		vehicleTankFunctionName = in.readString();
		infoFeeAmount = in.readFloat();
		// Decodes the boolean from the single byte that writeToParcel writes as 1 or 0; any
		// non-zero byte reads as true.
		refundFlag = in.readByte() != 0;
		vehicleTypeId = in.readInt();
		tankVolume = in.readDouble();
		suitableSource = in.readString();
		suitableSourceName = in.readString();
		tankFunction = in.readString();
		tankFunctionName = in.readString();
		distance = in.readString();
		authStatus = in.readInt();
		qualificationCertificationStatus = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(creator);
		dest.writeInt(modifier);
		dest.writeString(createTime);
		dest.writeString(modifyTime);
		dest.writeString(removeFlag);
		dest.writeInt(sendProvinceId);
		dest.writeInt(sendCityId);
		dest.writeInt(sendDistrictId);
		dest.writeInt(takeProvinceId);
		dest.writeInt(takeCityId);
		dest.writeInt(takeDistrictId);
		dest.writeInt(settleType);
		dest.writeString(escortName);
		dest.writeString(trailerNum);
		dest.writeString(carNum);
		dest.writeInt(vehicleType);
		dest.writeFloat(vehicleLength);
		dest.writeString(vehicleSuitableSource);
		dest.writeString(vehicleTankFunction);
		dest.writeString(vehicleLoadWeight);
		dest.writeString(startTime);
		dest.writeString(arriveTime);
		dest.writeString(receiver);
		dest.writeString(receiveTime);
		dest.writeString(sendCompany);
		dest.writeString(waybillCreatorName);
		dest.writeString(mailCompany);
		dest.writeString(mailingLogisticsNumber);
		dest.writeString(mailTime);
		dest.writeInt(mailStatus);
		dest.writeString(vehicleTypeName);
		dest.writeString(vehicleSuitableSourceName);
		dest.writeString(vehicleTankFunctionName);
		dest.writeFloat(infoFeeAmount);
		// This is the one-byte form of refundFlag that the constructor tests with readByte() != 0.
		dest.writeByte((byte) (refundFlag ? 1 : 0));
		dest.writeInt(vehicleTypeId);
		dest.writeDouble(tankVolume);
		dest.writeString(suitableSource);
		dest.writeString(suitableSourceName);
		dest.writeString(tankFunction);
		dest.writeString(tankFunctionName);
		dest.writeString(distance);
		dest.writeInt(authStatus);
		dest.writeInt(qualificationCertificationStatus);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static field by name when unparcelling; createFromParcel
	 * delegates to the protected constructor, so all reading stays in one place.
	 */
	public static final Creator<BeanWaybillInfo> CREATOR = new Creator<BeanWaybillInfo>() {
		@Override
		public BeanWaybillInfo createFromParcel(Parcel in) {
			return new BeanWaybillInfo(in);
		}

		@Override
		public BeanWaybillInfo[] newArray(int size) {
			// Returns an array of the requested size whose slots all start as null.
			return new BeanWaybillInfo[size];
		}
	};

	public int getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}

	public int getQualificationCertificationStatus() {
		return qualificationCertificationStatus;
	}

	public void setQualificationCertificationStatus(int qualificationCertificationStatus) {
		this.qualificationCertificationStatus = qualificationCertificationStatus;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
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


	public int getVehicleTypeId() {
		return vehicleTypeId;
	}

	public void setVehicleTypeId(int vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}

	public double getTankVolume() {
		return tankVolume;
	}

	public void setTankVolume(double tankVolume) {
		this.tankVolume = tankVolume;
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

	public boolean isRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(boolean refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleSuitableSourceName() {
		return vehicleSuitableSourceName;
	}

	public void setVehicleSuitableSourceName(String vehicleSuitableSourceName) {
		this.vehicleSuitableSourceName = vehicleSuitableSourceName;
	}

	public String getVehicleTankFunctionName() {
		return vehicleTankFunctionName;
	}

	public void setVehicleTankFunctionName(String vehicleTankFunctionName) {
		this.vehicleTankFunctionName = vehicleTankFunctionName;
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

	public int getSendProvinceId() {
		return sendProvinceId;
	}

	public void setSendProvinceId(int sendProvinceId) {
		this.sendProvinceId = sendProvinceId;
	}

	public int getSendCityId() {
		return sendCityId;
	}

	public void setSendCityId(int sendCityId) {
		this.sendCityId = sendCityId;
	}

	public int getSendDistrictId() {
		return sendDistrictId;
	}

	public void setSendDistrictId(int sendDistrictId) {
		this.sendDistrictId = sendDistrictId;
	}

	public int getTakeProvinceId() {
		return takeProvinceId;
	}

	public void setTakeProvinceId(int takeProvinceId) {
		this.takeProvinceId = takeProvinceId;
	}

	public int getTakeCityId() {
		return takeCityId;
	}

	public void setTakeCityId(int takeCityId) {
		this.takeCityId = takeCityId;
	}

	public int getTakeDistrictId() {
		return takeDistrictId;
	}

	public void setTakeDistrictId(int takeDistrictId) {
		this.takeDistrictId = takeDistrictId;
	}

	public int getSettleType() {
		return settleType;
	}

	public void setSettleType(int settleType) {
		this.settleType = settleType;
	}

	public String getEscortName() {
		return escortName;
	}

	public void setEscortName(String escortName) {
		this.escortName = escortName;
	}

	public String getTrailerNum() {
		return trailerNum;
	}

	public void setTrailerNum(String trailerNum) {
		this.trailerNum = trailerNum;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}

	public float getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(float vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	public String getVehicleSuitableSource() {
		return vehicleSuitableSource;
	}

	public void setVehicleSuitableSource(String vehicleSuitableSource) {
		this.vehicleSuitableSource = vehicleSuitableSource;
	}

	public String getVehicleTankFunction() {
		return vehicleTankFunction;
	}

	public void setVehicleTankFunction(String vehicleTankFunction) {
		this.vehicleTankFunction = vehicleTankFunction;
	}

	public String getVehicleLoadWeight() {
		return vehicleLoadWeight;
	}

	public void setVehicleLoadWeight(String vehicleLoadWeight) {
		this.vehicleLoadWeight = vehicleLoadWeight;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getSendCompany() {
		return sendCompany;
	}

	public void setSendCompany(String sendCompany) {
		this.sendCompany = sendCompany;
	}

	public String getWaybillCreatorName() {
		return waybillCreatorName;
	}

	public void setWaybillCreatorName(String waybillCreatorName) {
		this.waybillCreatorName = waybillCreatorName;
	}

	public String getMailCompany() {
		return mailCompany;
	}

	public void setMailCompany(String mailCompany) {
		this.mailCompany = mailCompany;
	}

	public String getMailingLogisticsNumber() {
		return mailingLogisticsNumber;
	}

	public void setMailingLogisticsNumber(String mailingLogisticsNumber) {
		this.mailingLogisticsNumber = mailingLogisticsNumber;
	}

	public String getMailTime() {
		return mailTime;
	}

	public void setMailTime(String mailTime) {
		this.mailTime = mailTime;
	}

	public int getMailStatus() {
		return mailStatus;
	}

	public void setMailStatus(int mailStatus) {
		this.mailStatus = mailStatus;
	}

	public float getInfoFeeAmount() {
		return infoFeeAmount;
	}

	public void setInfoFeeAmount(float infoFeeAmount) {
		this.infoFeeAmount = infoFeeAmount;
	}

	/**
	 * Checks its conditions in a fixed order and returns at the first match: completed info first,
	 * then the three statuses, then the driver check, and otherwise the inherited isNotCrmSource
	 * result. For example, a driver on a CLOSE waybill gets false without the source type being
	 * consulted. A driver whose status is none of the three and whose source type is anything but
	 * 70 gets true.
	 */
	public boolean canShowCer(){
		// When completed info can be shown, the flag is false whatever the status or role.
		if (canShowCompletedInfo()){
			return false;
		}else if (getTransportStatus() == TransportStatusEnum.WAIT_CONFIRM.getCode() || getTransportStatus() == TransportStatusEnum.MATCHING_VEHICLE.getCode()
				 || getTransportStatus() == TransportStatusEnum.CLOSE.getCode()){
			// Reached for WAIT_CONFIRM, MATCHING_VEHICLE or CLOSE codes; each comparison calls
			// getTransportStatus again rather than reusing one value.
			return false;
		}else if (isImDriver()){
			// source type 70 never shows the certificate to the driver
			return getSourceType() == 70?false:true;
		}else {
			// Reached only when isImDriver returns false, so the answer then rests solely on the
			// inherited isNotCrmSource check.
			return isNotCrmSource();
		}

	}

}
