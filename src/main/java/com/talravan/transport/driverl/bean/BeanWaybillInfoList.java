/*
 * Holds one waybill list response: per-status counters alongside a list of BeanWaybillInfoVo
 * items, filled through setters and read through getters with no logic between them.
 */
package com.talravan.transport.driverl.bean;

import java.util.List;

public class BeanWaybillInfoList {
    /**
     * Each counter is stored exactly as given; nothing here derives allCount from the others or
     * from the list size, so they can disagree.
     */
    private int toBeConfirmed;
    private int awaitPickUp;
    private int inTransit;
    private int closed;
    private int allCount;

    private int toBePaid;

    public int getToBeConfirmed() {
        return toBeConfirmed;
    }

    public void setToBeConfirmed(int toBeConfirmed) {
        this.toBeConfirmed = toBeConfirmed;
    }

    public int getAwaitPickUp() {
        return awaitPickUp;
    }

    public void setAwaitPickUp(int awaitPickUp) {
        this.awaitPickUp = awaitPickUp;
    }

    public int getInTransit() {
        return inTransit;
    }

    public void setInTransit(int inTransit) {
        this.inTransit = inTransit;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getToBePaid() {
        return toBePaid;
    }

    public void setToBePaid(int toBePaid) {
        this.toBePaid = toBePaid;
    }

    /**
     * This list is null until setWaybillInfoList is called; the getter returns the same reference,
     * so a caller's changes to the list show up in this bean.
     */
    private List<BeanWaybillInfoVo> waybillInfoList;

    public List<BeanWaybillInfoVo> getWaybillInfoList() {
        return waybillInfoList;
    }

    public void setWaybillInfoList(List<BeanWaybillInfoVo> waybillInfoList) {
        this.waybillInfoList = waybillInfoList;
    }
}
