/*
 * Reads typed settings from the config table through the DAO, turning the stored text value of a
 * key into a boolean, integer, string or Gson-decoded object. Each getter falls back to a caller
 * default, or a fixed one in the short overloads, when the key is missing or its text does not
 * parse. `insertAll` writes server rows and `getLastUpdateTime` returns the newest modify time.
 * Together they let a sync step save only rows changed since the last update. `RoomDb.initRoom`
 * must have run before any call.
 */
package com.talravan.transport.driverl.db

import com.google.gson.Gson
import com.talravan.transport.driverl.bean.AppConfig
import java.lang.reflect.Type

object AppConfigApi {

    val gson: Gson = Gson()

    @JvmStatic
    fun getBool(key: String, default: Boolean): Boolean {
        // Only the exact text "true" or "false" parses here, so a stored "TRUE" or "1" yields the
        // default.
        return RoomDb.dataBaseCreator.appConfigDao().getByKey(key)?.value?.toBooleanStrictOrNull() ?: default
    }
    @JvmStatic
    fun getInt(key: String, default: Int): Int {
        // Non-numeric or out-of-range text such as "12a" falls back to the default rather than
        // throwing.
        return RoomDb.dataBaseCreator.appConfigDao().getByKey(key)?.value?.toIntOrNull()?: default
    }
    @JvmStatic
    fun getString(key: String, default: String): String {
        return RoomDb.dataBaseCreator.appConfigDao().getByKey(key)?.value?:default
    }
    @JvmStatic
    fun <T> getObj(key: String, clz: Class<T>): T? {
        return try {
            // A missing key reaches Gson as the empty string from `getString`, and any parse
            // exception becomes null.
            gson.fromJson(getString(key), clz)
        }catch (e: Exception) {
            null
        }
    }
    @JvmStatic
    fun <T> getObj(key: String, type: Type): T? {
        return try {
            gson.fromJson(getString(key), type)
        }catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getBool(key: String): Boolean {
        return getBool(key, false)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return getInt(key, 0)
    }

    @JvmStatic
    fun getString(key: String): String {
        return getString(key, "")
    }
    @JvmStatic
    fun getLastUpdateTime(): String {
        // Returns the empty string when the table has no rows, since max() then gives NULL.
        return RoomDb.dataBaseCreator.appConfigDao().getLatestModifyTime() ?: ""
    }
    @JvmStatic
    fun insertAll(list: List<AppConfig>?) {
        // Skips the DAO call for a null or empty list, so nothing runs against the database.
        if (list.isNullOrEmpty()) {
            return
        }
        RoomDb.dataBaseCreator.appConfigDao().insertList(list)
    }
}
