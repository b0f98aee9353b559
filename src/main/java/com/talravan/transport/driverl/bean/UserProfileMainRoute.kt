package com.talravan.transport.driverl.bean

/**
 * 主营运输路线（搬家人员）
 */
class UserProfileMainRoute {

    /**
     * 主键ID
     */
    var mainRouteId: Int? = null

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
