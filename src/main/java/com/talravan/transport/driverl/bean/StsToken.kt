package com.talravan.transport.driverl.bean

/**
 * Temporary OSS credentials for one upload, with the URL host and the path to save under.
 */
class StsToken {
    /**
     * host is never null. It starts as an empty string, unlike the other fields.
     */
    var host: String = ""
    var ossSavePath: String? = null
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
}
