package com.talravan.transport.driverl.bean

/**
 * The driver's document photos on file (URLs).
 */
class BeanUserDriver {
    /**
     * Each URL is null until that document's photo is set.
     */
    var idcardFront: String? = null
    var idcardBack: String? = null
    var driverLic: String? = null
    var qualificationCertLic: String? = null
}
