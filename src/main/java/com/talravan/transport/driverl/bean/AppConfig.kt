package com.talravan.transport.driverl.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One app config entry from the server, kept in t_system_config; the newest modify_time is the
 * point the next fetch starts from.
 */
@Entity(tableName = "t_system_config")
class AppConfig {
    /**
     * The server's id is the key, so a refetched entry with the same id replaces its stored row.
     */
    @PrimaryKey
    var id: Long = 0
    var config_key: String? = null
    var value: String? = null
    var modify_time: String? = null
}
