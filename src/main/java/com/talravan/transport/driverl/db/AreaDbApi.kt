/*
 * Static entry points for area lookups that Java can call as plain static methods. Each call
 * forwards to `AreaDao` on the shared Room database, sometimes after adjusting the arguments
 * first. Because the database allows main-thread queries, these calls run synchronously on
 * whatever thread calls them.
 */
package com.talravan.transport.driverl.db

import com.talravan.transport.driverl.bean.BeanAddressArea

object AreaDbApi {

    @JvmStatic
    fun getAreaList(): List<BeanAddressArea> {
        // Passes null through the chain to the two-argument form.
        return getAreaList(null)
    }

    @JvmStatic
    fun getAreaList(levelType: Int?): List<BeanAddressArea> {
        return getAreaList(levelType, null)
    }

    @JvmStatic
    fun getAreaList(levelType: Int? = null, parentId: Long? = null): List<BeanAddressArea> {
        return RoomDb.dataBaseCreator.areaDao().getAreaList(levelType, parentId)
    }

    @JvmStatic
    fun queryArea(keyword : String?) : List<BeanAddressArea>{
        // Returns early so that a null or empty keyword never becomes the pattern "%%", which
        // would match every named area.
        if (keyword.isNullOrEmpty()) {
            return emptyList()
        }
        // Wraps the keyword for a contains search; for example, "abc" becomes "%abc%".
        return RoomDb.dataBaseCreator.areaDao().queryArea("%$keyword%")
    }

    @JvmStatic
    fun getDirectlyAreaId() : List<Long> {
        return RoomDb.dataBaseCreator.areaDao().getDirectlyAreaId()
    }

    @JvmStatic
    fun getAreaMergerNameLike(sql: String): BeanAddressArea? {
        // The pattern goes through unchanged, so the caller chooses the wildcards.
        return RoomDb.dataBaseCreator.areaDao().getAreaMergerNameLike(sql)
    }

    @JvmStatic
    fun clear() {
        RoomDb.dataBaseCreator.areaDao().clear()
    }

    @JvmStatic
    fun getAreaListByName(areaName: String, levelType: Int): List<BeanAddressArea> {
        return RoomDb.dataBaseCreator.areaDao().getAreaListByName(areaName,levelType)
    }

    @JvmStatic
    fun getAreaListByShortName(shortName: String,levelType: Int?): List<BeanAddressArea> {
        return RoomDb.dataBaseCreator.areaDao().getAreaListByShortName(shortName,levelType)
    }

    @JvmStatic
    fun getArea(areaId: Long): BeanAddressArea? {
        return RoomDb.dataBaseCreator.areaDao().get(areaId)
    }

    @JvmStatic
    fun insertOrReplace(list: List<BeanAddressArea>) {
        // Uses the DAO's REPLACE strategy, so rows with existing ids are overwritten.
        RoomDb.dataBaseCreator.areaDao().insertList(list)
    }

    @JvmStatic
    fun getLatestModifyTime(): String {
        // Maps a NULL max to the empty string, which is what an empty table produces.
        return RoomDb.dataBaseCreator.areaDao().getLatestModifyTime() ?:""
    }

    @JvmStatic
    fun getAreaNameLike(sql: String): BeanAddressArea? {
        return RoomDb.dataBaseCreator.areaDao().getAreaNameLike(sql)
    }

    @JvmStatic
    fun provinceCount(): Int {
        // Counts only the rows at `level_type` 1.
        return RoomDb.dataBaseCreator.areaDao().countBy(1)
    }

    @JvmStatic
    fun count(): Int {
        return RoomDb.dataBaseCreator.areaDao().countBy(null)
    }

    @JvmStatic
    fun getAreaByShortNameBut(shortName: String, areaId: Long): List<BeanAddressArea> {
      return RoomDb.dataBaseCreator.areaDao().getAreaByShortNameBut(shortName, areaId)
    }
}
