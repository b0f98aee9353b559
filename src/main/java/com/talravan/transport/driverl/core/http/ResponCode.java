/*
 * Defines numeric response codes as static int fields, mixing HTTP-style values in the 200 and 500
 * ranges with negative and four-digit values; none of them are referenced inside this class.
 */
package com.talravan.transport.driverl.core.http;

public class ResponCode {
    public static int SUCCESS               = 200;
    public static final int UPGRADE         = -1000;
    public static final int MAINTAIN        = -1024;
    public static final int REPEAT_REQ      = 503;
    public static final int CURRENT_LIMIT   = 504;
    public static final int MAKE_CALL_LIMIT = 505;

    public static final int CODE_NOT_APPROVE = 5021;
    public static final int CODE_NOT_CHECK   = 5020;
    public static final int CODE_NOT_LOGIN   = 5017;

    /**车主必须登记车辆*/
    public static final int CODE_NOT_WRITE_INFO   = 5023;


    /**需要实名认证*/
    public static final int NEED_IDENTIFY_VERIFY   = 601;
    /**
     * Follows 601 as the next value in the verification group.
     */
    public static final int NEED_FACE_VERIFY   = 602;


    public static final int FINISH_PAGE   = 251;
}
