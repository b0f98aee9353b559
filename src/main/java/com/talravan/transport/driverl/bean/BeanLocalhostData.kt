package com.talravan.transport.driverl.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data kept on the device for an account and an interface, as JSON text.
 */
@Entity
class BeanLocalhostData {
    /**
     * A null id lets Room assign the next row id on insert, and Room then fills it in.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var createTime: String? = null
    var jsonDate: String? = null
    var accountID: String? = null
    var interfaceName: String? = null
}
