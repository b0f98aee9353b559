/*
 * Pairs an optional configuration value code with its display name.
 */
package com.talravan.transport.driverl.bean

class UserProfileOtherRequire {
    /**
     * 配置值
     */
    var requireCode: String? = null

    /**
     * 配置显示
     */
    var requireName: String? = null

}
