package com.talravan.transport.driverl.bean

/**
 * The user's profile as the server keeps it; User adds the login data.
 */
open class HelperUserInfo {
    /**
     * Every field defaults to null, and User inherits them unchanged.
     */
    var profileId: String? = null
    var userId: String? = null
    var userName: String? = null
    var headUrl: String? = null
    var nickName: String? = null
    var companyName: String? = null
    var idName: String? = null
}
