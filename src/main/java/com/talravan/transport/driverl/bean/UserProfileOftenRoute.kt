package com.talravan.transport.driverl.bean

/**
 * 常运输路线(个人车主)
 */
class UserProfileOftenRoute {

    /**
     * 主键id
     */
    var oftenRouteId: Int? = null

    /**
     * 起始地地址id
     */
    var startLocationId: Long? = null

    /**
     * 目的地地址id
     */
    var endLocationId: Long? = null

    /**
     * 运货频次
     */
    var frequency: String? = null

}
