package com.talravan.transport.driverl.bean

/**
 * 常运输货物（搬家人员）
 */
class UserProfileOftenCargo {

    /**
     * 货物类型通用，如餐厅装修，物流仓储等
     */
    var goodsTypeIds: String? = null

    /**
     * 货物名称
     */
    var goodsName: String? = null

    /**
     * 运输频次
     */
    var frequency: String? = null

}
