/*
 * Integer IDs for data-binding properties: _all is 0, host is 1.
 */
package com.talravan.transport.driverl.reybao.core;

public class BR {
    public static final int _all = 0;
    public static final int host = 1;
}
