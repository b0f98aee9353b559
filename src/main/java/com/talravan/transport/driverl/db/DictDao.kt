/*
 * Room DAO for dictionary entries grouped by `type_code`. It returns lists in `order_num` order
 * and single entries looked up by define value or define code. It also offers upserts, a time
 * query and a wipe, with `DictDbApi` forwarding to it.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.BeanDict

@Dao
interface DictDao {

    /**
     * Returns the rowid of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(bean: BeanDict): Long

    @Query("SELECT * FROM t_dict  where id =:dictId")
    operator fun get(dictId: Long): BeanDict?

    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode order by order_num")
    fun getByTypeCode(dictTypeCode: String?): List<BeanDict>

    /**
     * Runs the same SQL as `getByTypeCode` and returns the same rows.
     */
    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode order by order_num")
    fun getByTypeCodeGroup(dictTypeCode: String?): List<BeanDict>

    /**
     * Takes the newest `create_time` among only the rows whose `order_num` is 999999; the result
     * is NULL when there are none.
     */
    @Query("SELECT max(create_time) FROM t_dict  where order_num = 999999")
    fun getLatestTime(): String?

    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode and define_value in (:names)  order by order_num")
    fun getByTypeAndValues(dictTypeCode: String?, names: List<String>): List<BeanDict>

    /**
     * Room expands `names` into one bind parameter per element. This query matches on
     * `define_code`, while the similar one above matches on `define_value`.
     */
    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode and define_code in (:names)  order by order_num")
    fun getByTypeAndCodes(dictTypeCode: String?, names: List<String>): List<BeanDict>

    /**
     * When several rows share the value, the one with the lowest `order_num` wins.
     */
    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode and define_value =:defineValue  order by order_num limit 1")
    fun getByTypeAndDefineValue(dictTypeCode: String?, defineValue: String?): BeanDict?

    @Query("SELECT * FROM t_dict  where type_code =:dictTypeCode and define_code =:defineCode  order by order_num limit 1")
    fun getByTypeAndDefineCode(dictTypeCode: String?, defineCode: String?): BeanDict?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(dicList: List<BeanDict>)

    /**
     * Removes only the rows with a positive id.
     */
    @Query("DELETE FROM t_dict where id > 0")
    fun clear()
}
