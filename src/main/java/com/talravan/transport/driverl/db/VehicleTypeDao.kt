/*
 * Room DAO for vehicle types: upserts, lookup by id, lists filtered by `enable` and ordered by
 * `seq`, filters on `type_code_0`, and a bulk disable.
 */
package com.talravan.transport.driverl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talravan.transport.driverl.bean.BeanVehicleType

@Dao
interface VehicleTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(bean: BeanVehicleType): Long

    /**
     * REPLACE lets a re-sent row overwrite its existing copy, including its `enable` value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(dicList: List<BeanVehicleType>)

    /**
     * Primary-key lookup; null when absent.
     */
    @Query("SELECT * FROM t_vehicle_type  where id =:id")
    operator fun get(id: Long): BeanVehicleType?

    @Query("SELECT * FROM t_vehicle_type  where enable =:enable order by seq")
    fun loadByEnable(enable : Int) : List<BeanVehicleType>

    /**
     * The caller supplies any LIKE wildcards in `name`, and only the first match is returned.
     */
    @Query("SELECT * FROM t_vehicle_type  where enable =:enable and name like :name limit 1")
    fun loadByEnableAndName(enable: Int, name: String): BeanVehicleType?

    @Query("SELECT * FROM t_vehicle_type  where enable =1 and type_code_0 = 2")
    fun loadByEnableTank(): List<BeanVehicleType>

    /**
     * Keeps the enabled rows whose `type_code_0` is 2 or 3.
     */
    @Query("SELECT * FROM t_vehicle_type  where enable =1 and  (type_code_0 = 2 or type_code_0 = 3)")
    fun loadByEnableTankExcludeBigClass(): List<BeanVehicleType>

    /**
     * Rows whose `type_code_0` is NULL fail the != test in SQL and are left out.
     */
    @Query("SELECT * FROM t_vehicle_type  where enable =1 and type_code_0 != 2")
    fun loadByEnableUnTank(): List<BeanVehicleType>

    /**
     * Since 3 already satisfies != 2, this returns the same rows as `loadByEnableUnTank`.
     */
    @Query("SELECT * FROM t_vehicle_type  where enable =1 and  (type_code_0 != 2 or type_code_0 = 3)")
    fun loadByEnableUnTankExcludeBigClass(): List<BeanVehicleType>

    /**
     * Sets `enable` to 0 on every row with a positive id, so the enabled lists above come back
     * empty until rows are re-enabled.
     */
    @Query("update t_vehicle_type set enable = 0 where id > 0")
    fun disableAll()
}
