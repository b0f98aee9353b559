/*
 * Holds a tip-display setting, made up of highlighted and plain tip texts, a warning text, a show
 * flag and two ints, exposed through plain getters and setters with no logic.
 */
package com.talravan.transport.driverl.bean;

public class BeanVsConfig {

    String hilightTips;// 提示文字
    boolean show;//是否显示
    /**
     * Neither int has a unit or range checked here; unset values stay 0, just as show stays false.
     */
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
}
