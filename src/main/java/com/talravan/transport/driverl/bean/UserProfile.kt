package com.talravan.transport.driverl.bean

/**
 * 用户基本资料 (nothing in the app fills it yet)
 */
class UserProfile
