/*
 * Empty class with no state or behaviour; its constructor does nothing.
 */
package com.talravan.transport.driverl.reybao;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {//触发DataBinding生成
    }
}
