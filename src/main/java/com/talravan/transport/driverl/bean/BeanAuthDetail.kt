package com.talravan.transport.driverl.bean

/**
 * Answer of the identity authentication result query; the app reads none of its fields.
 */
class BeanAuthDetail
