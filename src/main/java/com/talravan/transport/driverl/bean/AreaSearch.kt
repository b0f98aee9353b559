/*
 * Pairs an address area with the text shown for it.
 */
package com.talravan.transport.driverl.bean

data class AreaSearch(
    var area: BeanAddressArea,          //地址信息 包含地址的各个等级  详细信息参考类BeanAddressArea
    val display: CharSequence
)
