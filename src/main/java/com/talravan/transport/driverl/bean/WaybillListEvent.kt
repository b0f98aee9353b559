/*
 * Wraps one nullable waybill list as a single payload object.
 */
package com.talravan.transport.driverl.bean

class WaybillListEvent(val data: BeanWaybillInfoList?)
