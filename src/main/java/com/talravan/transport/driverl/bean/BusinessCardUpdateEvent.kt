package com.talravan.transport.driverl.bean

// 名片修改
class BusinessCardUpdateEvent
