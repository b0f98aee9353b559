package com.talravan.transport.driverl.bean

/**
 * 运单菜单的显示配置
 */
class WaybillOptionsConfig {
    /**
     * true 代表隐藏
     */
    var hideInvoice: Boolean = false

    /**
     * true 代表隐藏
     */
    var hideInsurance: Boolean = false
}
