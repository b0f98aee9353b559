/*
 * Stateless marker type: instances carry no data, only their type.
 */
package com.talravan.transport.driverl.bean

class WaybillRefreshEvent
