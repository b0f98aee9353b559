/*
 * Carries a snapshot of a user's profile and status in plain fields with accessors and no logic of
 * its own, so every value is whatever the last setter call stored. Primitive boolean and int
 * fields start as false and 0. The Boolean, Integer and Object fields start as null, which lets
 * callers tell an unset wrapper flag from an explicit false.
 */
package com.talravan.transport.driverl.bean;

public class BeanPersonalData {

    /**
     * 某些认证信息是否完善(必填，如用户中心-证书需要完善-如果true，avatar-所有字段都认证)
     */
    private boolean allPerfect;
    /**
     * 车辆有没有绑定线路
     */
    private Boolean vslRouteFlay;

    /**
     * 是否运输中
     */
    private boolean transportFlag;

    /**
     * Wrapper type, so this flag has three states: null until set, then true or false. Unboxing it
     * into a boolean while it is still null throws NullPointerException.
     */
    private Boolean vslVehicleFlay;

    /**
     * Uses the getX form because the field is a Boolean wrapper, while the primitive boolean
     * fields use isX. JavaBeans introspection recognises isX only for primitive boolean, so the
     * two forms must stay matched to their field types.
     */
    public Boolean getVslVehicleFlay() {
        return vslVehicleFlay;
    }

    public void setVslVehicleFlay(Boolean vslVehicleFlay) {
        this.vslVehicleFlay = vslVehicleFlay;
    }

    /**
     * 是否成功添加货单
     */
    private boolean waybillFlay;

    /**
     * Plain int whose setter has no range check, so it reads 0 until set and stores negative
     * values unchanged.
     */
    private int unWaybillCount;

    /**
     * 账号认证状态
     * 0,"未设置"
     * 1,"等待认证"
     * 2,"已认证"
     * 3,"认证失败"
     * 4,"未通过"
     */
    private int accountAuthState;
    /**
     * 0: 未认证 ，1：已提交认证，2：已认证
     */
    private int qualificationCertificationStatus;

    private Integer userId;

    private Integer userType;

    private String userName;

    /**
     * Typed as Object, so whatever the caller stores comes back as is and the reader must cast or
     * convert it. It is null until set.
     */
    private Object userCellphone;

    /**
     * Each of these Boolean flags is null until set, so reading one needs a null check before
     * unboxing.
     */
    private Boolean appBusinessCardFlay;

    private Boolean accountAuthStateFlay;

    private Boolean qualificationCertificationStatusFlay;

    private Boolean vehicleInformationFlay;

    private Boolean goodsInformationFlay;

    public boolean isTransportFlag() {
        return transportFlag;
    }

    public void setTransportFlag(boolean transportFlag) {
        this.transportFlag = transportFlag;
    }

    public boolean isWaybillFlay() {
        return waybillFlay;
    }

    public void setWaybillFlay(boolean waybillFlay) {
        this.waybillFlay = waybillFlay;
    }

    public int getUnWaybillCount() {
        return unWaybillCount;
    }

    public void setUnWaybillCount(int unWaybillCount) {
        this.unWaybillCount = unWaybillCount;
    }

    public boolean isAllPerfect() {
        return allPerfect;
    }

    public void setAllPerfect(boolean allPerfect) {
        this.allPerfect = allPerfect;
    }

    /**
     * The field is a primitive int that defaults to 0, so an object whose setter was never called
     * reports the 0 code from the list on the field rather than a missing value. Nothing here
     * rejects numbers outside 0 to 4.
     */
    public int getAccountAuthState() {
        return accountAuthState;
    }

    public void setAccountAuthState(int accountAuthState) {
        this.accountAuthState = accountAuthState;
    }

    /**
     * Likewise reads 0, the first listed status, when never set, and out-of-range values pass
     * through unchecked.
     */
    public int getQualificationCertificationStatus() {
        return qualificationCertificationStatus;
    }

    public void setQualificationCertificationStatus(int qualificationCertificationStatus) {
        this.qualificationCertificationStatus = qualificationCertificationStatus;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getUserCellphone() {
        return userCellphone;
    }

    public void setUserCellphone(Object userCellphone) {
        this.userCellphone = userCellphone;
    }

    public Boolean getAppBusinessCardFlay() {
        return appBusinessCardFlay;
    }

    public void setAppBusinessCardFlay(Boolean appBusinessCardFlay) {
        this.appBusinessCardFlay = appBusinessCardFlay;
    }

    public Boolean getAccountAuthStateFlay() {
        return accountAuthStateFlay;
    }

    public void setAccountAuthStateFlay(Boolean accountAuthStateFlay) {
        this.accountAuthStateFlay = accountAuthStateFlay;
    }

    public Boolean getQualificationCertificationStatusFlay() {
        return qualificationCertificationStatusFlay;
    }

    public void setQualificationCertificationStatusFlay(Boolean qualificationCertificationStatusFlay) {
        this.qualificationCertificationStatusFlay = qualificationCertificationStatusFlay;
    }

    public Boolean getVehicleInformationFlay() {
        return vehicleInformationFlay;
    }

    public void setVehicleInformationFlay(Boolean vehicleInformationFlay) {
        this.vehicleInformationFlay = vehicleInformationFlay;
    }

    public Boolean getGoodsInformationFlay() {
        return goodsInformationFlay;
    }

    public void setGoodsInformationFlay(Boolean goodsInformationFlay) {
        this.goodsInformationFlay = goodsInformationFlay;
    }

    public Boolean getVslRouteFlay() {
        return vslRouteFlay;
    }

    public void setVslRouteFlay(Boolean vslRouteFlay) {
        this.vslRouteFlay = vslRouteFlay;
    }
}
