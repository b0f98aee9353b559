/*
 * Carries one vehicle value, which may be null.
 */
package com.talravan.transport.driverl.bean

class SaveVehicleEvent(val data: BeanVehicleNew?)
