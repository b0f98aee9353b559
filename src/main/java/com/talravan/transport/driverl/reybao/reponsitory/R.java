package com.talravan.transport.driverl.reybao.reponsitory;

public final class R {
    private R(){}
}
