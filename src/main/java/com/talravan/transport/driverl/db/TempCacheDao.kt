/*
 * Room DAO for a key/value cache table whose key column is `k`. It supports upsert, lookup by key,
 * deleting one entity and clearing the whole table.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.BeanTempCache

@Dao
interface TempCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(bean: BeanTempCache): Long

    @Query("SELECT * FROM t_temp_cache  where k =:key")
    fun get(key: String): BeanTempCache?

    @Delete
    fun delete(friend: BeanTempCache)


    /**
     * The always-true condition removes every row.
     */
    @Query("delete FROM t_temp_cache where 1=1")
    fun deleteAll()
}
