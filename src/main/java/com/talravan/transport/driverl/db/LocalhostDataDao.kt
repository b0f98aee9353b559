/*
 * Room DAO for locally stored entries, keyed by account id plus an interface name. It reads them
 * oldest first by `create_time`, deletes all entries for one pair and upserts single rows or
 * lists.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.BeanLocalhostData

@Dao
interface LocalhostDataDao {

    /**
     * Returns the rowid of the row that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(bean: BeanLocalhostData): Long

    @Query("SELECT * FROM t_localhost_data  where id =:id")
    operator fun get(id: Long): BeanLocalhostData?

    @Query("SELECT * FROM t_localhost_data  where account_id =:accountID and interface_name =:interfaceName  order by create_time")
    fun getByNameAndAccountId(accountID: String?, interfaceName: String?): List<BeanLocalhostData>

    /**
     * Deletes every row for the given account and interface pair in one statement.
     */
    @Query("delete FROM t_localhost_data  where account_id =:accountID and interface_name =:interfaceName")
    fun deleteByNameAndAccountId(accountID: String?, interfaceName: String?)

    /**
     * This parameter is typed as `ArrayList`, so a read-only `List` cannot be passed without
     * copying it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(dicList: ArrayList<BeanLocalhostData>)
}
