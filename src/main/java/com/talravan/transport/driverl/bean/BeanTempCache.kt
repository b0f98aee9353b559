/*
 * Pairs a string key, which must be set before it is read, with an optional value.
 */
package com.talravan.transport.driverl.bean

class BeanTempCache{
    lateinit var  k :String
    var v:String ?=null
}
