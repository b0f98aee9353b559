/*
 * Holds a user's account, location and profile values on top of HelperUserInfo, with getters that
 * turn missing values into usable defaults. complete copies the shared profile fields over from
 * another HelperUserInfo.
 */
package com.talravan.transport.driverl.bean

import android.text.TextUtils

class User : HelperUserInfo() {
    /**
     * Reads as "" when unset, so callers never see null; token and uDid behave the same way.
     */
    var accountId: String? = null
        get() = field ?: ""
    var status: Int = 0
    var token: String? = null
        get() = field ?: ""
    var uuid: String? = null
    var pushTime: Long? = null
    var uaName: String? = null
    var ucType: String? = null
    var uDid: String? = null
        get() = field ?: ""
    var uaPhone: String? = null
    var truName: String? = null
    var accountAuthState: Int = 0
    var score: Int = 0 //积分
    var province: String? = null
    var city: String? = null
    var district: String? = null
    // falls back to userType when type is not set
    private var type: Int = 0
        get() = if (field == 0) userType else field
    var userType: Int = 0
    var lat: String? = null//定位的经纬度
    var lng: String? = null
    var ossHeadUrl: String? = null
    var authStatus: Int = 0
    var imagePath: String? = null
    /**
     * Falls back to userId when the stored value is null, empty or "0".
     */
    var usid: String? = null
        get() = if (TextUtils.isEmpty(field) || field == "0") userId else field
        set(value) {
            field = value
        }
    var trueName: String? = null
    var qualificationCertificationStatus: Int = 0
    var unionId: String? = null
    var registrationID: String? = null
    var businessCardId: String? = null
    var businessCardName: String? = null
    var avatarFrameUrl: String? = null

    var requestType: String = ""
    var bcid: String = ""

    /**
     * A null info sets all seven copied fields to null, since each read goes through ?.
     */
    fun complete(info: HelperUserInfo?) {
        profileId = info?.profileId
        userId = info?.userId
        userName = info?.userName
        headUrl = info?.headUrl
        nickName = info?.nickName
        companyName = info?.companyName
        idName = info?.idName
    }
}
