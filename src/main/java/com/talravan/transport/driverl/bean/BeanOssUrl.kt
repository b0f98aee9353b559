package com.talravan.transport.driverl.bean

/**
 * The server's record of an uploaded picture: its id and its URL.
 */
class BeanOssUrl {
    /**
     * Both fields start as null, so read them with a null check.
     */
    var id: Long? = null
    var url: String? = null
}
