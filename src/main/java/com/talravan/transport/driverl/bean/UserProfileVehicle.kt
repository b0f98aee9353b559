package com.talravan.transport.driverl.bean

/**
 * 车型信息（物流信息部）
 */
class UserProfileVehicle {
    /**
     * 主键id
     */
    var vehicleId: Int? = null

    /**
     * 车辆类型id
     */
    var vehicleTypeId: String? = null

    /**
     * 车辆类型名称
     */
    var vehicleTypeName: String? = null

    /**
     * 符合排放标准
     */
    var emissionType: String? = null

    /**
     *车牌号
     */
    var carNumber: String? = null

    /**
     * 承运货物：1：冰淇淋；2：牛奶；3：饮用水；
     */
    var goodsTypeIdList:List<Int>? = null

    /**
     * 储罐功能：1：直排；2：回气；
     */
    var tankFunction: String? = null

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
     * 1=电厂；2=钢厂；3=水泥厂；4=煤电厂；5=路面铣刨；6=土石方；7=其他
     */
    var suitableSource: String? = null

}
