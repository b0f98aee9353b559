package com.talravan.transport.driverl.bean;

/**
 * Carries display settings for a notice: a show flag, time and type ints, and several text strings
 * for tips, warnings and a highlighted tip. The fields are package-private, so code in this
 * package can read them without the accessors.
 */
public class BeanGsConfig {
    /**
     * Has no initial value, so it reads null until set.
     */
    String gsShowDaysHint;

    /**
     * gsShowDaysHint : 压证失效
     * hilightTips : 实名认证失败,请重新认证
     * show : true
     * showTime : 0
     * showType : 1
     * tips : 管家服务已到期，请联系续费
     * warn : 21天后会压证，联系续费可解压
     */

    String hilightTips;
    /**
     * Defaults to false when never set; showTime and showType default to 0.
     */
    boolean show;
    int showTime;
    int showType;
    String tips;
    String warn;

    public String getHilightTips() {
        return hilightTips;
    }

    public void setHilightTips(String hilightTips) {
        this.hilightTips = hilightTips;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getGsShowDaysHint() {
        return gsShowDaysHint;
    }

    public void setGsShowDaysHint(String gsShowDaysHint) {
        this.gsShowDaysHint = gsShowDaysHint;
    }
}
