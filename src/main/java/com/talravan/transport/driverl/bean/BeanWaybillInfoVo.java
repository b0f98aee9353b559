/*
 * Holds the details of one waybill and works out from them which action buttons, labels and status
 * texts a screen should show, depending on whether the viewer is the driver or the other party.
 * doExtendsProperties compares the viewer id with gsUserId to set imDriver and callText, and most
 * canShow checks read imDriver, so it is meant to run after the fields are filled and before those
 * checks. Many checks compare transportStatus with TransportStatusEnum codes using less-than or
 * greater-than, so they depend on the numeric order of those codes. The Parcel constructor and
 * writeToParcel carry every field in one shared order so the object can pass between Android
 * components.
 */
package com.talravan.transport.driverl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talravan.transport.driverl.constants.TransportStatusEnum;
import com.talravan.transport.driverl.core.ext.BaseExtendsKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * 运单详情
 */
public class BeanWaybillInfoVo implements Parcelable {

    /**
     * These flags and amounts start at an explicit zero, so an instance built with the no-argument
     * constructor behaves in the checks below as if every flag were off; for example getReceiptTxt
     * then sees needPay 0 and infoFeeAmountFlag 0 and returns the plain confirm label.
     */
    private int depositFlag = 0;
    private int depositRefundEnabled = 0;
    private int depositPaymentMethod = 0;
    private int depositRefunded = 0;
    /**
     * getReceiptTxt treats only the value 1 as set; together with depositFlag 1 and
     * depositPaymentMethod 10 it selects the deposit-paying label.
     */
    private int needPay = 0;
    private int needInsuranceFlag = 0;
    /**
     * Any nonzero value makes canShowSafeBox true for the non-driver side whatever transportStatus
     * is.
     */
    private int cargoPolicyId = 0;
    /**
     * canShowOpenInvoice requires a value above zero, so the default 0 hides the invoice entry.
     */
    private int invoiceId = 0;
    private int invoiceStatus = 0;
    /**
     * Compared with the literal codes 50, 70, 11, 10 and 60 by the checks below. 50 is what
     * fromRobSource tests, and the other four are the values isNotCrmSource excludes; any other
     * value matches neither group.
     */
    private int sourceType = 0;
    /**
     * Read only by getReceiptTxt, where 0 together with infoFeeAmountFlag 1 picks the
     * confirm-and-pay label.
     */
    private int cofferOrderStatus = 0;
    /**
     * The value 30 is one of the four conditions canShowOpenInvoice needs.
     */
    private int freightPaymentMethod = 0;
    private int draftFlag = 0;
    private double freight = 0;
    private double totalFreight = 0;

    private int waybillId;
    private String tpipWaybillNo;
    private String crmWaybillId;
    private int userId;
    /**
     * doExtendsProperties compares this id, turned into a decimal string, with the viewer id; a
     * match means the viewer is not the driver.
     */
    private int gsUserId;
    private int ewaybillHeadId;

    //运力gsid
    private String carrierId;
    //运力名称
    private String carrierName;

    private String crmOrderNo;
    private String ossHeadUrl;
    private String ptOrderNo;

    /**
     * The checks below look only at the codes 1, 2 and 9. Any other value, including the default
     * 0, leaves both sides still able to appraise a completed waybill.
     */
    private int evaluationStatus;
    /**
     * Holds a TransportStatusEnum code. Equality checks pick out one status, while range checks
     * such as those in canShowCompletedInfo and canShowConfirmReceiveMoney rely on the numeric
     * order of the enum codes.
     */
    private int transportStatus;
    private String transportStatusName;
    private String remark;
    private String sendProvince;
    private String sendCity;
    private String sendDistrict;
    private String sendLocation;
    private String sendAddress;

    private String takeProvince;
    private String takeCity;
    private String takeDistrict;
    private String takeLocation;
    private String takeAddress;
    private String goodsName;
    private String goodsType;
    private String goodsTypeName;
    private double goodsWeight;
    /**
     * beautyLoadTime parses this with the pattern "yyyy-MM-dd HH:mm:ss". A null or empty value
     * makes it show the phone-contact text instead of a date, and text that fails to parse is
     * shown raw with the suffix appended.
     */
    private String loadTime;
    private String endLoadTime;

    /**
     * 结算方式：
     * 1 账期（默认)
     * 2 即时
     */
    private int carrierSettleType;
    private String carrierSettleTypeName;
    private double expendFreight;

    private String dispatcherName;
    private String dispatcherNickname;
    private String dispatcherPhone;
    private String waybillCreateTime;

    private double freightUnitPrice;
    private long freightUnitPriceUnit;//	1按趟 2按公里 4按米 5按吨 6按吨公里 8案方 9案方公里
    private int expendFreightHiddenFlag;//是否显示承运方运费 1不显示 0显示

    //抵押金描述
    private String deposit;

    /**
     * A server-side flag that canShowPayFee passes through only for the non-driver side.
     */
    private boolean payFreightFlag;
    private String sender;
    private String senderPhone;

    private String receiveCompany;
    private String taker;
    private String takerPhone;

    private double realLoadWeight;
    private String realLoadTime;
    private double realUnloadWeight;
    private String realUnloadTime;
    private String depositOrderId;
    private String gsid;

    /**
     * Only the value 1 counts in getReceiptTxt, and only when the deposit-paying case does not
     * apply.
     */
    private int infoFeeAmountFlag;
    private String driverName;
    private String driverPhone;

    /**
     * Together with driverPhone and vehicleNumber, an empty value here is enough to trigger
     * canShowCompletedInfo.
     */
    private String escortPhone;

    private String vehicleNumber;

    private String gsConfirmDeadline;
    private String msg;
    private String callText;
    /**
     * Computed by doExtendsProperties from gsUserId and the viewer id. It is also written to and
     * read from the Parcel, so a copy passed to another component keeps the viewer side without
     * calling doExtendsProperties again.
     */
    private boolean imDriver;
    private boolean depositPaid;
    private int voucherAuditStatus;

    /**
     * canShowReturnDeposit shows the refund button only when this equals 1.
     */
    private int depositReturnBtn;

    private String voucherAuditRemark;
    private String invoicePicUrl;

    private boolean paySupplementFlag;//当前运单是否支持补打抵押金
    private int supplementOrderId;//补打抵押金订单ID

    /**
     * canShowSignAgreement compares this with the string "10" with the literal first, so a null
     * status does not throw and falls through to the status range check.
     */
    private String protocolStatus;//是否签约协议 未签约未检测-null 10成功 20失败 30审核中
    private String freightPaymentStatusName;//运费状态
    private double freightServiceAmount;//服务费金额

    private boolean trajectoryBtnFlag;//是否显示轨迹按钮
    private boolean queryOrderTakeEffectFlag;//是否轨迹查询生效
    private String queryOrderNo;//轨迹查询单号
    private String queryOrderTakeEffectTime;//查询时间

    private String depositTips;//抵押金支付的底部说明
    private String freightTips;//运费支付的底部说明
    private String snatchServiceAmountTips;//枪单公司服务费说明

    /**
     * 抵押金退款与不退款提示（通过高亮文案区分，☆符号前是正常字体，☆后面是黄色字体，不同页面的提示文案不同）\n
     * 示例：易腐货抵押金不退☆无点多装运费扣抵押金 其他抵押金都退。\n
     * 视频货抵押金不退☆无点多装运费扣抵押金。\n
     * 其他抵押金都退☆无点多装运费扣抵押金\n
     */
    private String depositRefundAndNotRefundTips;
    private String depositRefundAndNotRefundHighlight;
    private String othersHeadUrl;
    private String protocolDepositTipByCrm;

    //卸货地代码
    private String takeLocationId;
    //上货地代码
    private String sendLocationId;

    private String helperFreightTips;//帮装费说明

    /**
     * Boxed so that a missing coordinate stays null rather than 0. writeToParcel and the Parcel
     * constructor keep that null by writing a presence byte before each value.
     */
    private Double sendLng;
    private Double sendLat;
    private Double takeLng;
    private Double takeLat;

    public String getTakeLocationId() {
        return takeLocationId;
    }

    public void setTakeLocationId(String takeLocationId) {
        this.takeLocationId = takeLocationId;
    }

    public String getSendLocationId() {
        return sendLocationId;
    }

    public void setSendLocationId(String sendLocationId) {
        this.sendLocationId = sendLocationId;
    }

    public String getProtocolDepositTipByCrm() {
        return protocolDepositTipByCrm;
    }

    public void setProtocolDepositTipByCrm(String protocolDepositTipByCrm) {
        this.protocolDepositTipByCrm = protocolDepositTipByCrm;
    }

    public String getProtocolStatus() {
        return protocolStatus;
    }

    public void setProtocolStatus(String protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public String getEscortPhone() {
        return escortPhone;
    }

    public void setEscortPhone(String escortPhone) {
        this.escortPhone = escortPhone;
    }

    public String getSnatchServiceAmountTips() {
        return snatchServiceAmountTips;
    }

    public void setSnatchServiceAmountTips(String snatchServiceAmountTips) {
        this.snatchServiceAmountTips = snatchServiceAmountTips;
    }

    public String getOthersHeadUrl() {
        return othersHeadUrl;
    }

    public void setOthersHeadUrl(String othersHeadUrl) {
        this.othersHeadUrl = othersHeadUrl;
    }

    public String getDepositTips() {
        return depositTips;
    }

    public void setDepositTips(String depositTips) {
        this.depositTips = depositTips;
    }

    public String getFreightTips() {
        return freightTips;
    }

    public void setFreightTips(String freightTips) {
        this.freightTips = freightTips;
    }

    public String getDepositRefundAndNotRefundTips() {
        return depositRefundAndNotRefundTips;
    }

    public void setDepositRefundAndNotRefundTips(String depositRefundAndNotRefundTips) {
        this.depositRefundAndNotRefundTips = depositRefundAndNotRefundTips;
    }

    public String getDepositRefundAndNotRefundHighlight() {
        return depositRefundAndNotRefundHighlight;
    }

    public void setDepositRefundAndNotRefundHighlight(String depositRefundAndNotRefundHighlight) {
        this.depositRefundAndNotRefundHighlight = depositRefundAndNotRefundHighlight;
    }

    public String getQueryOrderTakeEffectTime() {
        return queryOrderTakeEffectTime;
    }

    public void setQueryOrderTakeEffectTime(String queryOrderTakeEffectTime) {
        this.queryOrderTakeEffectTime = queryOrderTakeEffectTime;
    }

    public boolean isQueryOrderTakeEffectFlag() {
        return queryOrderTakeEffectFlag;
    }

    public void setQueryOrderTakeEffectFlag(boolean queryOrderTakeEffectFlag) {
        this.queryOrderTakeEffectFlag = queryOrderTakeEffectFlag;
    }

    public boolean isTrajectoryBtnFlag() {
        return trajectoryBtnFlag;
    }

    public void setTrajectoryBtnFlag(boolean trajectoryBtnFlag) {
        this.trajectoryBtnFlag = trajectoryBtnFlag;
    }

    public String getQueryOrderNo() {
        return queryOrderNo;
    }

    public void setQueryOrderNo(String queryOrderNo) {
        this.queryOrderNo = queryOrderNo;
    }

    public String getFreightPaymentStatusName() {
        return freightPaymentStatusName;
    }

    public void setFreightPaymentStatusName(String freightPaymentStatusName) {
        this.freightPaymentStatusName = freightPaymentStatusName;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public double getFreightServiceAmount() {
        return freightServiceAmount;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public void setFreightServiceAmount(double freightServiceAmount) {
        this.freightServiceAmount = freightServiceAmount;
    }

    public int getEwaybillHeadId() {
        return ewaybillHeadId;
    }

    public void setEwaybillHeadId(int ewaybillHeadId) {
        this.ewaybillHeadId = ewaybillHeadId;
    }

    public boolean isPaySupplementFlag() {
        return paySupplementFlag;
    }

    public void setPaySupplementFlag(boolean paySupplementFlag) {
        this.paySupplementFlag = paySupplementFlag;
    }

    public int getSupplementOrderId() {
        return supplementOrderId;
    }

    public void setSupplementOrderId(int supplementOrderId) {
        this.supplementOrderId = supplementOrderId;
    }

    public boolean isDepositPaid() {
        return depositPaid;
    }

    public void setDepositPaid(boolean depositPaid) {
        this.depositPaid = depositPaid;
    }

    public int getVoucherAuditStatus() {
        return voucherAuditStatus;
    }

    public void setVoucherAuditStatus(int voucherAuditStatus) {
        this.voucherAuditStatus = voucherAuditStatus;
    }

    public String getInvoicePicUrl() {
        return invoicePicUrl;
    }

    public void setInvoicePicUrl(String invoicePicUrl) {
        this.invoicePicUrl = invoicePicUrl;
    }

    public String getVoucherAuditRemark() {
        return voucherAuditRemark;
    }

    public void setVoucherAuditRemark(String voucherAuditRemark) {
        this.voucherAuditRemark = voucherAuditRemark;
    }

    public String getTransportStatusName() {
        return transportStatusName;
    }

    public void setTransportStatusName(String transportStatusName) {
        this.transportStatusName = transportStatusName;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public int getDepositPaymentMethod() {
        return depositPaymentMethod;
    }

    public void setDepositPaymentMethod(int depositPaymentMethod) {
        this.depositPaymentMethod = depositPaymentMethod;
    }

    public int getDepositRefundEnabled() {
        return depositRefundEnabled;
    }

    public void setDepositRefundEnabled(int depositRefundEnabled) {
        this.depositRefundEnabled = depositRefundEnabled;
    }

    public int getDepositReturnBtn() {
        return depositReturnBtn;
    }

    public void setDepositReturnBtn(int depositReturnBtn) {
        this.depositReturnBtn = depositReturnBtn;
    }

    public String getDepositOrderId() {
        return depositOrderId;
    }

    public void setDepositOrderId(String depositOrderId) {
        this.depositOrderId = depositOrderId;
    }

    public boolean isImDriver() {
        return imDriver;
    }

    public void setImDriver(boolean imDriver) {
        this.imDriver = imDriver;
    }

    public String getCallText() {
        return callText;
    }

    public int getDepositRefunded() {
        return depositRefunded;
    }

    public void setDepositRefunded(int depositRefunded) {
        this.depositRefunded = depositRefunded;
    }

    public void setCallText(String callText) {
        this.callText = callText;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getFreightPaymentMethod() {
        return freightPaymentMethod;
    }

    public void setFreightPaymentMethod(int freightPaymentMethod) {
        this.freightPaymentMethod = freightPaymentMethod;
    }

    public int getDraftFlag() {
        return draftFlag;
    }

    public void setDraftFlag(int draftFlag) {
        this.draftFlag = draftFlag;
    }

    public String getGsConfirmDeadline() {
        return gsConfirmDeadline;
    }

    public void setGsConfirmDeadline(String gsConfirmDeadline) {
        this.gsConfirmDeadline = gsConfirmDeadline;
    }

    public boolean isPayFreightFlag() {
        return payFreightFlag;
    }

    public void setPayFreightFlag(boolean payFreightFlag) {
        this.payFreightFlag = payFreightFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getInfoFeeAmountFlag() {
        return infoFeeAmountFlag;
    }

    public void setInfoFeeAmountFlag(int infoFeeAmountFlag) {
        this.infoFeeAmountFlag = infoFeeAmountFlag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getEndLoadTime() {
        return endLoadTime;
    }

    public void setEndLoadTime(String endLoadTime) {
        this.endLoadTime = endLoadTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getNeedInsuranceFlag() {
        return needInsuranceFlag;
    }

    public void setNeedInsuranceFlag(int needInsuranceFlag) {
        this.needInsuranceFlag = needInsuranceFlag;
    }

    public String getGsid() {
        return gsid;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public int getCargoPolicyId() {
        return cargoPolicyId;
    }

    public void setCargoPolicyId(int cargoPolicyId) {
        this.cargoPolicyId = cargoPolicyId;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getHelperFreightTips() {
        return helperFreightTips;
    }

    public void setHelperFreightTips(String helperFreightTips) {
        this.helperFreightTips = helperFreightTips;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getGsUserId() {
        return gsUserId;
    }

    public void setGsUserId(int gsUserId) {
        this.gsUserId = gsUserId;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        this.receiveCompany = receiveCompany;
    }

    public String getTaker() {
        return taker;
    }

    public void setTaker(String taker) {
        this.taker = taker;
    }

    public String getTakerPhone() {
        return takerPhone;
    }

    public void setTakerPhone(String takerPhone) {
        this.takerPhone = takerPhone;
    }

    public double getRealLoadWeight() {
        return realLoadWeight;
    }

    public void setRealLoadWeight(double realLoadWeight) {
        this.realLoadWeight = realLoadWeight;
    }

    public String getRealLoadTime() {
        return realLoadTime;
    }

    public void setRealLoadTime(String realLoadTime) {
        this.realLoadTime = realLoadTime;
    }

    public double getRealUnloadWeight() {
        return realUnloadWeight;
    }

    public void setRealUnloadWeight(double realUnloadWeight) {
        this.realUnloadWeight = realUnloadWeight;
    }

    public Double getSendLng() {
        return sendLng;
    }

    public void setSendLng(Double sendLng) {
        this.sendLng = sendLng;
    }

    public Double getSendLat() {
        return sendLat;
    }

    public void setSendLat(Double sendLat) {
        this.sendLat = sendLat;
    }

    public Double getTakeLng() {
        return takeLng;
    }

    public void setTakeLng(Double takeLng) {
        this.takeLng = takeLng;
    }

    public Double getTakeLat() {
        return takeLat;
    }

    public void setTakeLat(Double takeLat) {
        this.takeLat = takeLat;
    }

    public String getRealUnloadTime() {
        return realUnloadTime;
    }

    public void setRealUnloadTime(String realUnloadTime) {
        this.realUnloadTime = realUnloadTime;
    }

    public String getCrmWaybillId() {
        return crmWaybillId;
    }

    public void setCrmWaybillId(String crmWaybillId) {
        this.crmWaybillId = crmWaybillId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCrmOrderNo() {
        return crmOrderNo;
    }

    public void setCrmOrderNo(String crmOrderNo) {
        this.crmOrderNo = crmOrderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendDistrict() {
        return sendDistrict;
    }

    public void setSendDistrict(String sendDistrict) {
        this.sendDistrict = sendDistrict;
    }

    public String getTakeProvince() {
        return takeProvince;
    }

    public void setTakeProvince(String takeProvince) {
        this.takeProvince = takeProvince;
    }

    public String getTakeCity() {
        return takeCity;
    }

    public void setTakeCity(String takeCity) {
        this.takeCity = takeCity;
    }

    public String getTakeDistrict() {
        return takeDistrict;
    }

    public void setTakeDistrict(String takeDistrict) {
        this.takeDistrict = takeDistrict;
    }

    public void setExpendFreightHiddenFlag(int expendFreightHiddenFlag) {
        this.expendFreightHiddenFlag = expendFreightHiddenFlag;
    }

    public int getDepositFlag() {
        return depositFlag;
    }

    public void setDepositFlag(int depositFlag) {
        this.depositFlag = depositFlag;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getExpendFreightHiddenFlag() {
        return expendFreightHiddenFlag;
    }

    public double getFreightUnitPrice() {
        return freightUnitPrice;
    }

    public void setFreightUnitPrice(double freightUnitPrice) {
        this.freightUnitPrice = freightUnitPrice;
    }

    public long getFreightUnitPriceUnit() {
        return freightUnitPriceUnit;
    }

    public void setFreightUnitPriceUnit(long freightUnitPriceUnit) {
        this.freightUnitPriceUnit = freightUnitPriceUnit;
    }

    public String getDispatcherNickname() {
        return dispatcherNickname;
    }

    public void setDispatcherNickname(String dispatcherNickname) {
        this.dispatcherNickname = dispatcherNickname;
    }

    public String getSendLocation() {
        return sendLocation;
    }

    public void setSendLocation(String sendLocation) {
        this.sendLocation = sendLocation;
    }

    public String getTakeLocation() {
        return takeLocation;
    }

    public void setTakeLocation(String takeLocation) {
        this.takeLocation = takeLocation;
    }

    public int getEvaluationStatus() {
        return evaluationStatus;
    }

    public void setEvaluationStatus(int evaluationStatus) {
        this.evaluationStatus = evaluationStatus;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public String getTpipWaybillNo() {
        return tpipWaybillNo;
    }

    public void setTpipWaybillNo(String tpipWaybillNo) {
        this.tpipWaybillNo = tpipWaybillNo;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public String getOssHeadUrl() {
        return ossHeadUrl;
    }

    public void setOssHeadUrl(String ossHeadUrl) {
        this.ossHeadUrl = ossHeadUrl;
    }

    public String getPtOrderNo() {
        return ptOrderNo;
    }

    public void setPtOrderNo(String ptOrderNo) {
        this.ptOrderNo = ptOrderNo;
    }

    public int getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(int transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getSendAddress() {
        // Returns an empty string instead of null so callers can display or join the address
        // without a null check; getTakeAddress does the same, while the other string getters
        // return the stored value, null included.
        return sendAddress == null ? "" : sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getTakeAddress() {
        return takeAddress == null ? "" : takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public int getCarrierSettleType() {
        return carrierSettleType;
    }

    public void setCarrierSettleType(int carrierSettleType) {
        this.carrierSettleType = carrierSettleType;
    }

    public String getCarrierSettleTypeName() {
        return carrierSettleTypeName;
    }

    public void setCarrierSettleTypeName(String carrierSettleTypeName) {
        this.carrierSettleTypeName = carrierSettleTypeName;
    }

    public double getExpendFreight() {
        return expendFreight;
    }

    public void setExpendFreight(double expendFreight) {
        this.expendFreight = expendFreight;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public String getWaybillCreateTime() {
        return waybillCreateTime;
    }

    public void setWaybillCreateTime(String waybillCreateTime) {
        this.waybillCreateTime = waybillCreateTime;
    }

    public int getCofferOrderStatus() {
        return cofferOrderStatus;
    }

    public void setCofferOrderStatus(int cofferOrderStatus) {
        this.cofferOrderStatus = cofferOrderStatus;
    }

    /**
     * 是否可以显示确认接单
     */
    public boolean canShowReceipt() {
        // Only the driver sees the confirm button, only while the waybill waits for confirmation,
        // and never for source type 50. For that source canShowShare covers the same driver and
        // status instead, so the two checks never both return true.
        return imDriver && transportStatus == TransportStatusEnum.WAIT_CONFIRM.getCode()
                && sourceType != 50;
    }

    /**
     * Chooses the text of the confirm button. The deposit label needs both needPay 1 and
     * depositFlag 1 with depositPaymentMethod 10. If either is missing, infoFeeAmountFlag 1 with
     * cofferOrderStatus 0 gives the confirm-and-pay label, and anything else gives the plain
     * confirm label. For example, needPay 1, depositFlag 1, depositPaymentMethod 20,
     * infoFeeAmountFlag 1 and cofferOrderStatus 0 give "确认接单并支付".
     */
    public CharSequence getReceiptTxt() {
        final boolean isNeedPayForOrder = getNeedPay() == 1;
        final boolean isDepositPayByBalance = getDepositFlag() == 1 && depositPaymentMethod == 10;
        // Unless both isNeedPayForOrder and isDepositPayByBalance hold, the deposit label is
        // skipped and only the info-fee test below decides between the other two texts.
        if (!isNeedPayForOrder || !isDepositPayByBalance) {
            if (getInfoFeeAmountFlag() == 1 && getCofferOrderStatus() == 0) {
                return "确认接单并支付";
            }
            return "确认接单";
        }
        return "接单并支付订金";
    }

    /**
     * 是否可以显示货主取消订单
     */
    public boolean canShowShipperCancelOrder() {
        // Includes every status code up to and including WAIT_SHIPMENT and ignores imDriver, so
        // whether the viewer is the driver plays no part here.
        return transportStatus <= TransportStatusEnum.WAIT_SHIPMENT.getCode();
    }

    /**
     * 是否可以显示司机取消订单
     */
    public boolean canShowDriverCancelOrder() {
        // Same bound as canShowShipperCancelOrder, so the shipper and driver cancel buttons appear
        // for exactly the same statuses; changing one bound without the other makes them diverge.
        return transportStatus <= TransportStatusEnum.WAIT_SHIPMENT.getCode();
    }

    /**
     * 是否抢单同意接单
     */
    public boolean canShowAgreeOrder(boolean isCurrentDriver) {
        // The caller supplies isCurrentDriver instead of this object reading imDriver. The check
        // holds for source type 50 at or below WAIT_CONFIRM when the caller passes false.
        return transportStatus <= TransportStatusEnum.WAIT_CONFIRM.getCode()
                && !isCurrentDriver && sourceType == 50;
    }

    /**
     * Shows the more menu when at least one of its entries, invoice or insurance, would itself be
     * visible.
     */
    public boolean canShowMore(boolean isCurrentDriver) {
        return canShowOpenInvoice() || canShowSafeBox();
    }

    /**
     * 是否可以显示开发票
     */
    public boolean canShowOpenInvoice() {
        // Needs all four conditions: the viewer is not the driver, the invoice id is above zero,
        // the payment method is 30, and the status is anything other than CLOSE.
        return !imDriver && invoiceId > 0
                && freightPaymentMethod == 30
                && transportStatus != TransportStatusEnum.CLOSE.getCode();
    }

    /**
     * 是否可以显示货物保险
     */
    public boolean canShowSafeBox() {
        // Drivers never see insurance. For the other side an existing policy id wins over the
        // status, so cargoPolicyId 5 shows the entry in any status; without a policy only
        // WAIT_SHIPMENT and WAIT_SIGN show it.
        if (imDriver) return false;

        if (getCargoPolicyId() != 0) return true;

        return transportStatus == TransportStatusEnum.WAIT_SHIPMENT.getCode()
                || transportStatus == TransportStatusEnum.WAIT_SIGN.getCode();
    }

    /**
     * 是否显示司机信息不完善
     */
    public boolean canShowCompletedInfo() {
        // The status window includes WAIT_SIGN and stops before CLOSE, and only source type 50
        // qualifies. TextUtils.isEmpty treats null and "" alike, so one missing or blank escort
        // phone, driver phone or plate number is enough to show the prompt.
        return isImDriver()
                && getTransportStatus() >= TransportStatusEnum.WAIT_SIGN.getCode()
                && getTransportStatus() < TransportStatusEnum.CLOSE.getCode()
                && getSourceType() == 50
                && (TextUtils.isEmpty(getEscortPhone())
                || TextUtils.isEmpty(getDriverPhone())
                || TextUtils.isEmpty(getVehicleNumber())
        );
    }

    /**
     * 是否可以显示立即评价
     */
    public boolean canShowAppraise() {
        // Appraisal is offered only once the waybill is COMPLETED; every other status returns
        // false before evaluationStatus is read.
        if(transportStatus != TransportStatusEnum.COMPLETED.getCode()){
            return false;
        }

        final int evaluationStatus = getEvaluationStatus();

        // A driver is finished after evaluationStatus 1 or 9, the other side after 2 or 9. So with
        // status 1 the driver no longer sees the button but the other side still does, and with
        // status 2 the reverse holds.
        if (imDriver) {
            return evaluationStatus != 1 && evaluationStatus != 9;
        }

        return evaluationStatus != 2 && evaluationStatus != 9;
    }

    /**
     * 是否为抢单的来源
     */
    public boolean fromRobSource() {
        // The same literal 50 also appears directly in canShowReceipt, canShowAgreeOrder,
        // canShowCompletedInfo and canShowShare rather than through this method, so changing the
        // code means changing each of those places too.
        return sourceType == 50;
    }

    /**
     * 是否可以显示确认收到运费
     */
    public boolean canShowConfirmReceiveMoney() {
        // Driver only, from COMPLETE_DISCHARGE inclusive up to but not including COMPLETED.
        return imDriver && transportStatus >= TransportStatusEnum.COMPLETE_DISCHARGE.getCode()
                && transportStatus < TransportStatusEnum.COMPLETED.getCode();
    }

    /**
     * 是否可以显示确认签到、确认提货、确认卸货
     */
    public boolean canShowTransport() {
        // Covers the same three statuses that getTransportTxt maps to a label, so whenever this
        // returns true that label is non-empty.
        return imDriver && (transportStatus == TransportStatusEnum.WAIT_SIGN.getCode()
                || transportStatus == TransportStatusEnum.WAIT_SHIPMENT.getCode()
                || transportStatus == TransportStatusEnum.IN_TRANSIT.getCode());
    }

    /**
     * Does not check imDriver. Outside the three driver-action statuses it returns an empty
     * string, so its text is meaningful only together with canShowTransport.
     */
    public String getTransportTxt() {
        if(transportStatus == TransportStatusEnum.WAIT_SIGN.getCode()) {
            return "确认签到";
        } else if(transportStatus == TransportStatusEnum.WAIT_SHIPMENT.getCode()) {
            return "确认装货";
        } else if(transportStatus == TransportStatusEnum.IN_TRANSIT.getCode()) {
            return "确认卸货";
        }
        return "";
    }

    /**
     * 货主是否可以显示确认收货
     */
    public boolean canShowConfirmTake() {
        // Non-driver only, while the waybill is in transit or after discharge. For the same
        // statuses the driver gets the unload label and canShowConfirmReceiveMoney instead.
        return !imDriver && (transportStatus == TransportStatusEnum.IN_TRANSIT.getCode()
                || transportStatus == TransportStatusEnum.COMPLETE_DISCHARGE.getCode());
    }

    /**
     * 是否可以显示支付运费
     */
    public boolean canShowPayFee() {
        // Both conditions must hold, so for a driver the server flag decides nothing.
        return !imDriver && payFreightFlag;
    }

    /**
     * 是否可以显示轨迹查询
     */
    public boolean canShowQueryPath() {
        // Depends only on the server-side flag and ignores both status and viewer side.
        return trajectoryBtnFlag;
    }

    /**
     * 是否可以显示签约协议
     */
    public boolean canShowSignAgreement() {
        // A protocol status of "10" shows the entry in every status and for both sides.
        if ("10".equals(protocolStatus)) return true;

        // Both bounds are exclusive, so WAIT_CONFIRM and UNPAID themselves do not qualify.
        return transportStatus > TransportStatusEnum.WAIT_CONFIRM.getCode()
                && transportStatus < TransportStatusEnum.UNPAID.getCode();

    }

    /**
     * 是否可以显示分享运输证书
     */
    public boolean canShowShareCertificate() {
        // Excludes the four source codes rejected by isNotCrmSource, non-drivers, and statuses at
        // or below WAIT_CONFIRM or at or above COMPLETED.
        return isNotCrmSource() && imDriver
                && transportStatus > TransportStatusEnum.WAIT_CONFIRM.getCode()
                && transportStatus < TransportStatusEnum.COMPLETED.getCode();
    }

    /**
     * 是否不是货主端导入的单子
     */
    public boolean isNotCrmSource() {
        final int sourceType = getSourceType();
        // Returns false for exactly the codes 70, 11, 10 and 60; for example sourceType 50 or the
        // default 0 returns true.
        return sourceType != 70 && sourceType != 11 && sourceType != 10 && sourceType!=60;
    }

    public boolean canShowShare() {
        // Same driver and status as canShowReceipt, except that it requires source 50 where
        // canShowReceipt excludes it.
        return imDriver
                && transportStatus == TransportStatusEnum.WAIT_CONFIRM.getCode()
                && sourceType == 50;
    }

    /**
     * 是否可以显示退抵押金
     */
    public boolean canShowReturnDeposit() {
        // Follows the server flag only, with no status or viewer-side check.
        return depositReturnBtn == 1;
    }

    /**
     * 根据用户身份设置联系按钮的文字
     */
    public void doExtendsProperties(String usid) {
        // String.valueOf turns gsUserId into its decimal form, so gsUserId 123 matches usid "123"
        // and makes imDriver false. A null or different usid makes imDriver true. callText then
        // takes one of four texts from imDriver and isNotCrmSource.
        imDriver = !String.valueOf(gsUserId).equals(usid);
        if (imDriver) {
            // For the driver, sources in the isNotCrmSource exclusion list get the consignor text,
            // and all others get the cargo-owner text.
            if (!isNotCrmSource()) {
                callText = "联系托运人";
            } else {
                callText = "联系货主";
            }
        } else if (!isNotCrmSource()) {
            // For the other side the same source split chooses between the dispatcher text and the
            // driver text.
            callText = "联系调度";
        } else {
            callText = "联系司机";
        }
    }

    public String getStateString() {
        // Maps each listed status to a fixed label and returns an empty string for any code not
        // matched.
        if (transportStatus == TransportStatusEnum.WAIT_CONFIRM.getCode()) {
            //还未确认接单
            return "待确认";
        } else if (transportStatus == TransportStatusEnum.WAIT_SIGN.getCode()) {//待司机点击签到
            return "待司机签到";
        } else if (transportStatus == TransportStatusEnum.WAIT_SHIPMENT.getCode()) {//待司机点击提货
            return "待司机提货";
        } else if (transportStatus == TransportStatusEnum.IN_TRANSIT.getCode()) {//待司机点击卸货
            return "待司机卸货";
        } else if (transportStatus == TransportStatusEnum.COMPLETE_DISCHARGE.getCode()) {
            // After discharge the label asks for freight confirmation, which lines up with
            // canShowConfirmReceiveMoney, whose window starts at this status.
            return "待确认运费";
        } else if (transportStatus == TransportStatusEnum.COMPLETED.getCode()) {
            // In COMPLETED the text depends on the viewer's side. It uses the same
            // evaluation codes as canShowAppraise: 9 for both sides, 1 for the driver, 2 for the
            // other party.
            final int evaluationStatus = getEvaluationStatus();
            if (imDriver) {
                if (evaluationStatus != 1 && evaluationStatus != 9) {
                    return "待评价";
                }
            } else {
                if (evaluationStatus != 2 && evaluationStatus != 9) {
                    return "待评价";
                }
            }

            return "已完成";

        } else if (transportStatus == TransportStatusEnum.CLOSE.getCode()) {
            return "已取消";
        }
        return "";
    }

    public String beautyLoadTime() {
        // TextUtils.isEmpty catches both null and "", so neither reaches the date parser.
        if (TextUtils.isEmpty(loadTime)) {
            return "电话联系装车";
        }
        // Passes the current year so that a load time in this year drops its year, "00:00" as the
        // clock value that marks a date-only time, and the loading-deadline suffix.
        return dateTime(DateTime.now().getYear(), loadTime, "00:00", "前装车");
    }

    /**
     * 获取日期显示格式
     */
    private String dateTime(int year, String time, String dateOnlyClock, String suffix) {
        // The parser comes from BaseExtendsKt.dateFormatFromLocal with the full date-and-clock
        // pattern. Any exception while parsing is caught below and leads to the raw fallback.
        final SimpleDateFormat dateFormat = BaseExtendsKt.dateFormatFromLocal(
                "yyyy-MM-dd HH:mm:ss"
        );
        try {
            final Date parse = dateFormat.parse(time);
            // A null result skips formatting entirely and also ends in the raw fallback.
            if (null != parse) {
                // Wraps the parsed instant in a Joda DateTime, so the clock text and year used
                // below come from that DateTime in its default time zone.
                final DateTime dateTime = new DateTime(parse.getTime());
                // A time whose clock part equals dateOnlyClock is treated as having no meaningful
                // time of day, so only the date is shown. For example, with dateOnlyClock "00:00",
                // "2024-03-05 00:00:00" in the current year gives "03-05" plus suffix, and
                // "2024-03-05 14:30:00" gives "03-05 14:30" plus suffix.
                final boolean isDateOnly = dateTime
                        .toString("HH:mm")
                        .equals(dateOnlyClock);
                // Compares with the year argument, not with the current date. With year N, a
                // parsed year of N keeps month and day only, while a parsed year of N - 1 or N + 1
                // keeps the four-digit year.
                if (dateTime.getYear() == year) {
                    if (isDateOnly) {
                        return dateTime.toString("MM-dd") + suffix;
                    } else {
                        return dateTime.toString("MM-dd HH:mm") + suffix;
                    }
                } else {
                    // In another year, a time at 08:15 gives the full date, a space, "08:15" and
                    // the suffix, while a time matching dateOnlyClock gives just the full date and
                    // the suffix.
                    if (isDateOnly) {
                        return dateTime.toString("yyyy-MM-dd") + suffix;
                    } else {
                        return dateTime.toString("yyyy-MM-dd HH:mm") + suffix;
                    }
                }
            }
        } catch (Exception exception) {}
        // This is the fallback when parsing fails or returns null: the raw string plus suffix is
        // shown. With a null time this yields "null" followed by suffix.
        return time + suffix;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel holds no
     * field names. Reordering, or adding a field on only one side, shifts every later read and
     * corrupts the rest of the object. Field initializers such as depositFlag = 0 run first and
     * are all overwritten here.
     */
    protected BeanWaybillInfoVo(Parcel in) {
        waybillId = in.readInt();
        tpipWaybillNo = in.readString();
        crmWaybillId = in.readString();
        userId = in.readInt();
        gsUserId = in.readInt();
        ewaybillHeadId = in.readInt();
        carrierId = in.readString();
        carrierName = in.readString();
        crmOrderNo = in.readString();
        ossHeadUrl = in.readString();
        ptOrderNo = in.readString();
        evaluationStatus = in.readInt();
        transportStatus = in.readInt();
        transportStatusName = in.readString();
        remark = in.readString();
        sendProvince = in.readString();
        sendCity = in.readString();
        sendDistrict = in.readString();
        sendLocation = in.readString();
        sendAddress = in.readString();
        takeProvince = in.readString();
        takeCity = in.readString();
        takeDistrict = in.readString();
        takeLocation = in.readString();
        takeAddress = in.readString();
        goodsName = in.readString();
        goodsType = in.readString();
        goodsTypeName = in.readString();
        goodsWeight = in.readDouble();
        loadTime = in.readString();
        endLoadTime = in.readString();
        carrierSettleType = in.readInt();
        carrierSettleTypeName = in.readString();
        expendFreight = in.readDouble();
        dispatcherName = in.readString();
        dispatcherNickname = in.readString();
        dispatcherPhone = in.readString();
        waybillCreateTime = in.readString();
        freightUnitPrice = in.readDouble();
        // freightUnitPriceUnit is a long and is read with readLong to match writeLong; reading it
        // with readInt would misalign every field after it.
        freightUnitPriceUnit = in.readLong();
        expendFreightHiddenFlag = in.readInt();
        depositFlag = in.readInt();
        depositRefundEnabled = in.readInt();
        depositPaymentMethod = in.readInt();
        depositRefunded = in.readInt();
        deposit = in.readString();
        // Booleans travel as one byte each, written as 1 or 0, and any nonzero byte reads as true.
        payFreightFlag = in.readByte() != 0;
        sender = in.readString();
        senderPhone = in.readString();
        receiveCompany = in.readString();
        taker = in.readString();
        takerPhone = in.readString();
        realLoadWeight = in.readDouble();
        realLoadTime = in.readString();
        realUnloadWeight = in.readDouble();
        realUnloadTime = in.readString();
        depositOrderId = in.readString();
        gsid = in.readString();
        needPay = in.readInt();
        needInsuranceFlag = in.readInt();
        infoFeeAmountFlag = in.readInt();
        cargoPolicyId = in.readInt();
        invoiceId = in.readInt();
        invoiceStatus = in.readInt();
        driverName = in.readString();
        driverPhone = in.readString();
        escortPhone = in.readString();
        vehicleNumber = in.readString();
        sourceType = in.readInt();
        cofferOrderStatus = in.readInt();
        freightPaymentMethod = in.readInt();
        draftFlag = in.readInt();
        gsConfirmDeadline = in.readString();
        msg = in.readString();
        callText = in.readString();
        imDriver = in.readByte() != 0;
        depositPaid = in.readByte() != 0;
        voucherAuditStatus = in.readInt();
        depositReturnBtn = in.readInt();
        voucherAuditRemark = in.readString();
        invoicePicUrl = in.readString();
        paySupplementFlag = in.readByte() != 0;
        supplementOrderId = in.readInt();
        protocolStatus = in.readString();
        freightPaymentStatusName = in.readString();
        freight = in.readDouble();
        totalFreight = in.readDouble();
        freightServiceAmount = in.readDouble();
        trajectoryBtnFlag = in.readByte() != 0;
        queryOrderTakeEffectFlag = in.readByte() != 0;
        queryOrderNo = in.readString();
        queryOrderTakeEffectTime = in.readString();
        depositTips = in.readString();
        freightTips = in.readString();
        snatchServiceAmountTips = in.readString();
        depositRefundAndNotRefundTips = in.readString();
        depositRefundAndNotRefundHighlight = in.readString();
        othersHeadUrl = in.readString();
        protocolDepositTipByCrm = in.readString();
        takeLocationId = in.readString();
        sendLocationId = in.readString();
        helperFreightTips = in.readString();
        // Each nullable coordinate is preceded by a presence byte: 0 means null and no double
        // follows, and otherwise a double follows. For example, a null sendLng and a sendLat of
        // 30.5 are read as byte 0, then byte 1 and the double 30.5.
        if (in.readByte() == 0) {
            sendLng = null;
        } else {
            sendLng = in.readDouble();
        }
        if (in.readByte() == 0) {
            sendLat = null;
        } else {
            sendLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            takeLng = null;
        } else {
            takeLng = in.readDouble();
        }
        if (in.readByte() == 0) {
            takeLat = null;
        } else {
            takeLat = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the format that the Parcel constructor reads, so both lists
        // must stay aligned entry for entry, including the long for freightUnitPriceUnit and the
        // byte per boolean.
        dest.writeInt(waybillId);
        dest.writeString(tpipWaybillNo);
        dest.writeString(crmWaybillId);
        dest.writeInt(userId);
        dest.writeInt(gsUserId);
        dest.writeInt(ewaybillHeadId);
        dest.writeString(carrierId);
        dest.writeString(carrierName);
        dest.writeString(crmOrderNo);
        dest.writeString(ossHeadUrl);
        dest.writeString(ptOrderNo);
        dest.writeInt(evaluationStatus);
        dest.writeInt(transportStatus);
        dest.writeString(transportStatusName);
        dest.writeString(remark);
        dest.writeString(sendProvince);
        dest.writeString(sendCity);
        dest.writeString(sendDistrict);
        dest.writeString(sendLocation);
        dest.writeString(sendAddress);
        dest.writeString(takeProvince);
        dest.writeString(takeCity);
        dest.writeString(takeDistrict);
        dest.writeString(takeLocation);
        dest.writeString(takeAddress);
        dest.writeString(goodsName);
        dest.writeString(goodsType);
        dest.writeString(goodsTypeName);
        dest.writeDouble(goodsWeight);
        dest.writeString(loadTime);
        dest.writeString(endLoadTime);
        dest.writeInt(carrierSettleType);
        dest.writeString(carrierSettleTypeName);
        dest.writeDouble(expendFreight);
        dest.writeString(dispatcherName);
        dest.writeString(dispatcherNickname);
        dest.writeString(dispatcherPhone);
        dest.writeString(waybillCreateTime);
        dest.writeDouble(freightUnitPrice);
        dest.writeLong(freightUnitPriceUnit);
        dest.writeInt(expendFreightHiddenFlag);
        dest.writeInt(depositFlag);
        dest.writeInt(depositRefundEnabled);
        dest.writeInt(depositPaymentMethod);
        dest.writeInt(depositRefunded);
        dest.writeString(deposit);
        // A true flag is written as 1 and a false one as 0, matching the nonzero test used when
        // reading.
        dest.writeByte((byte) (payFreightFlag ? 1 : 0));
        dest.writeString(sender);
        dest.writeString(senderPhone);
        dest.writeString(receiveCompany);
        dest.writeString(taker);
        dest.writeString(takerPhone);
        dest.writeDouble(realLoadWeight);
        dest.writeString(realLoadTime);
        dest.writeDouble(realUnloadWeight);
        dest.writeString(realUnloadTime);
        dest.writeString(depositOrderId);
        dest.writeString(gsid);
        dest.writeInt(needPay);
        dest.writeInt(needInsuranceFlag);
        dest.writeInt(infoFeeAmountFlag);
        dest.writeInt(cargoPolicyId);
        dest.writeInt(invoiceId);
        dest.writeInt(invoiceStatus);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(escortPhone);
        dest.writeString(vehicleNumber);
        dest.writeInt(sourceType);
        dest.writeInt(cofferOrderStatus);
        dest.writeInt(freightPaymentMethod);
        dest.writeInt(draftFlag);
        dest.writeString(gsConfirmDeadline);
        dest.writeString(msg);
        dest.writeString(callText);
        dest.writeByte((byte) (imDriver ? 1 : 0));
        dest.writeByte((byte) (depositPaid ? 1 : 0));
        dest.writeInt(voucherAuditStatus);
        dest.writeInt(depositReturnBtn);
        dest.writeString(voucherAuditRemark);
        dest.writeString(invoicePicUrl);
        dest.writeByte((byte) (paySupplementFlag ? 1 : 0));
        dest.writeInt(supplementOrderId);
        dest.writeString(protocolStatus);
        dest.writeString(freightPaymentStatusName);
        dest.writeDouble(freight);
        dest.writeDouble(totalFreight);
        dest.writeDouble(freightServiceAmount);
        dest.writeByte((byte) (trajectoryBtnFlag ? 1 : 0));
        dest.writeByte((byte) (queryOrderTakeEffectFlag ? 1 : 0));
        dest.writeString(queryOrderNo);
        dest.writeString(queryOrderTakeEffectTime);
        dest.writeString(depositTips);
        dest.writeString(freightTips);
        dest.writeString(snatchServiceAmountTips);
        dest.writeString(depositRefundAndNotRefundTips);
        dest.writeString(depositRefundAndNotRefundHighlight);
        dest.writeString(othersHeadUrl);
        dest.writeString(protocolDepositTipByCrm);
        dest.writeString(takeLocationId);
        dest.writeString(sendLocationId);
        dest.writeString(helperFreightTips);
        // Writes the presence byte before the value so the reader knows whether a double follows;
        // a null coordinate takes one byte and no double.
        if (sendLng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(sendLng);
        }
        if (sendLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(sendLat);
        }
        if (takeLng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(takeLng);
        }
        if (takeLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(takeLat);
        }
    }

    @Override
    public int describeContents() {
        // Zero reports that the parceled data contains no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Leaves every field at its initializer or Java default: the explicitly zeroed flags and other
     * numbers at 0, booleans false, and strings and coordinates null until a setter fills them.
     */
    public BeanWaybillInfoVo() {
    }

    /**
     * Android rebuilds instances through this public static CREATOR field. createFromParcel
     * delegates to the protected constructor, so all reading stays in one place.
     */
    public static final Creator<BeanWaybillInfoVo> CREATOR = new Creator<BeanWaybillInfoVo>() {
        @Override
        public BeanWaybillInfoVo createFromParcel(Parcel in) {
            return new BeanWaybillInfoVo(in);
        }

        @Override
        public BeanWaybillInfoVo[] newArray(int size) {
            // Returns an array of the requested size with every element null, to be filled by the
            // caller.
            return new BeanWaybillInfoVo[size];
        }
    };
}
