/*
 * Room DAO for the config table: bulk upsert, lookup by row id or by `config_key`, and the largest
 * `modify_time`, which `AppConfigApi` uses for incremental updates.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.AppConfig

@Dao
interface AppConfigDao {

    /**
     * REPLACE overwrites an existing row whose primary key matches, so re-sending a row updates it
     * in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<AppConfig>)

    @Query("SELECT * FROM t_system_config  where id =:id")
    operator fun get(id: Long): AppConfig?

    @Query("SELECT * FROM t_system_config  where config_key =:key")
    fun getByKey(key: String): AppConfig?

    @Query("select max(modify_time) from t_system_config")
    fun getLatestModifyTime() : String?
}
