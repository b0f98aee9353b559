package com.talravan.transport.driverl.bean

/**
 * 运力资源(物流信息部，物流货运站，个人车主，搬家人员)
 */
class UserProfileTransportationResource {
    /**
     * 主键id
     */
    var transportationId: Int? = null

    /**
     * 车辆类型id
     */
    var vehicleTypeId: String? = null

    /**
     * 车辆类型名称
     */
    var vehicleTypeName: String? = null

    /**
     * 容量（立方米）
     */
    var tankVolume: String? = null

    /**
     * 载重(吨)
     */
    var loadWeight: String? = null

    /**
     * 车长(米)
     */
    var vehicleLength: String? = null

    /**
     * 数量（搬家）
     */
    var vehicleCount: String? = null

    /**
     * 1、企业；2、个人（物流资质）
     */
    var transportType: String? = null
}
