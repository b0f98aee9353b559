/*
 * Room DAO for the area table, holding records linked by `parent_id` and graded by `level_type`.
 * It covers single upserts and bulk upserts, keyword and LIKE searches, child lists sorted by the
 * area code columns, counts per level and a wipe. `AreaDbApi` forwards to it.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.BeanAddressArea

@Dao
interface AreaDao {

    /**
     * Returns the SQLite rowid of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(bean: BeanAddressArea): Long

    /**
     * Lookup by primary key; null when the id is absent.
     */
    @Query("SELECT * FROM t_areas  where id =:areaId")
    operator fun get(areaId: Long): BeanAddressArea?

    @Query("SELECT * FROM t_areas  where area_name like :keyword")
    fun queryArea(keyword: String): List<BeanAddressArea>

    ///获取市级地址
    @Query("select * from t_areas where shot_name = :shortName    and level_type = 2")
    fun getAreaListByShortName(shortName: String,levelType: Int?): List<BeanAddressArea>

    /**
     * Finds other level-2 areas that share a short name, leaving out the row whose id is `areaId`.
     */
    @Query("select * from t_areas where shot_name = :shortName and id != :areaId  and level_type = 2")
    fun getAreaByShortNameBut(shortName: String,areaId: Long): List<BeanAddressArea>

    ///获取对应的市级
    @Query("select * from t_areas where (parent_id in(SELECT id FROM t_areas  where area_name like :areaName) ) and level_type = :levelType order by area_code00 asc,area_code0 asc,area_code2")
    fun getAreaListByName(areaName: String, levelType: Int) : List<BeanAddressArea>

    /**
     * Matches rows whose parent is `parentId` and also rows that list themselves as their own
     * parent. It keeps only the given level and sorts by the three code columns.
     */
    @Query("select * from t_areas where (parent_id =:parentId or parent_id = id) and level_type = :levelType order by area_code00 asc,area_code0 asc,area_code2")
    fun getAreaList(levelType: Int?,parentId: Long?) : List<BeanAddressArea>

    /**
     * The argument is used as the whole LIKE pattern, so the caller must supply any % wildcards,
     * and only the first match is returned.
     */
    @Query("select * from t_areas where merger_name like :mergerName limit 1")
    fun getAreaMergerNameLike(mergerName: String): BeanAddressArea?

    @Query("select * from t_areas where merger_name like :sql limit 1")
    fun getAreaNameLike(sql: String): BeanAddressArea?


    @Query("DELETE FROM t_areas where id > 0")
    fun clear()

    /**
     * Because the max is taken over a text column, the comparison is lexicographic. It is NULL on
     * an empty table.
     */
    @Query("select max(modify_time) from t_areas")
    fun getLatestModifyTime() : String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(areaList: List<BeanAddressArea>)

    /**
     * Collects ids whose level is 7, 8 or 9, or whose alternate name ends with the suffix written
     * in the pattern.
     */
    @Query("SELECT id FROM t_areas where level_type in (7,8,9) or alternate_name like '%直辖区'")
    fun getDirectlyAreaId(): List<Long>

    /**
     * Counts the rows at one level.
     */
    @Query("select count(*) from t_areas where level_type = :levelType")
    fun countBy(levelType: Int?): Int
}
