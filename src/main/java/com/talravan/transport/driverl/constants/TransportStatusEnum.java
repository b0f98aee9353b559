/*
 * Maps the integer transport status codes carried by orders to named states, each with a display
 * description, and resolves a code back to its state.
 */
package com.talravan.transport.driverl.constants;

public enum TransportStatusEnum {
    DEF(0, "未知状态"),
    MATCHING_VEHICLE(2, "配车中"),
    WAIT_CONFIRM (4, "待接单"),
    WAIT_SIGN(7, "待签到"),
    WAIT_SHIPMENT (10, "待装货"),
    IN_TRANSIT(20, "运输中"),
    COMPLETE_DISCHARGE(30, "卸货完毕"),
    UNPAID(40, "待支付"),
    WAIT_CONFIRM_RECEIVE(45, "待确认收款"),
    COMPLETED(50, "已完成"),
    CLOSE(90, "关闭");
    int code;

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first state whose code matches; an
     * unknown code, e.g. 3, yields DEF rather than null.
     */
    public static TransportStatusEnum getTransportStatusEnumByCode (int code) {
        TransportStatusEnum tse = DEF;
        for (TransportStatusEnum tse1 : values()) {
            if (tse1.code == code) {
                tse = tse1;
                break;
            }
        }
        return tse;
    }

    String desc;

    public String getDesc() {
        return desc;
    }

    TransportStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
