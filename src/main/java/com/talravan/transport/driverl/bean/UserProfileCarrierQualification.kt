package com.talravan.transport.driverl.bean

/**
 * 资质许可
 */
class UserProfileCarrierQualification {

    /**
     * 主键ID
     */
    var goodsFineTypeId: String? = null

    /**
     * 品目名称
     */
    var goodsFineTypeName: String? = null

}
