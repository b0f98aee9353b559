package com.talravan.transport.driverl.bean

/**
 * 储运资质（仓储货运站）
 */
class UserProfileWarehouse {

    /**
     * 主键ID
     */
    var locationId: Long? = null

    /**
     * 仓库面积
     */
    var totalArea: String? = null

    /**
     * 仓库资质类型
     */
    var storageCredentialIds: String? = null

    /**
     * 仓库类型
     */
    var storageTypeIds: String? = null
}
