/*
 * Caches arbitrary values as text under string keys in a Room table. `save(key, value)` stores
 * strings as they are, numbers and booleans through `toString` and anything else as Gson JSON,
 * while a null value removes the entry instead of saving it. The reified `getValue` turns the text
 * back into the requested type, parsing it or decoding it with Gson, and a missing key returns
 * null.
 */
package com.talravan.transport.driverl.db

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.talravan.transport.driverl.bean.BeanTempCache
import java.lang.reflect.Type

object TempCacheDbApi {

    @JvmStatic
    fun save(friend: BeanTempCache) {
        RoomDb.dataBaseCreator.tempCacheDao().put(friend)
    }

    @JvmStatic
    fun delete(friend: BeanTempCache) {
        RoomDb.dataBaseCreator.tempCacheDao().delete(friend)
    }

    @JvmStatic
    fun getByKey(key: String): BeanTempCache? {
        return RoomDb.dataBaseCreator.tempCacheDao().get(key)
    }

    @JvmStatic
    fun deleteAll(){
        RoomDb.dataBaseCreator.tempCacheDao().deleteAll()
    }

    @JvmStatic
    inline fun <reified T> getValue(key: String):T?{
        // When the key is missing, this returns null before any conversion.
        val beanCache = RoomDb.dataBaseCreator.tempCacheDao().get(key)?:return null
        // It picks the conversion by comparing the Java class of T with each listed class, and any
        // type without a match is decoded by Gson. Parse failures in the numeric and boolean
        // branches give null instead of throwing.
        return when (T::class.java) {
            String ::class.java -> beanCache.v as T?
            Int ::class.java -> beanCache.v?.toIntOrNull() as T?
            Float ::class.java -> beanCache.v?.toFloatOrNull() as T?
            Double ::class.java -> beanCache.v?.toDoubleOrNull() as T?
            Boolean ::class.java -> beanCache.v?.toBooleanStrictOrNull() as T?
            else -> {
                Gson().fromJson(beanCache.v, T:: class.java)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    @JvmStatic
    inline  fun <reified T> getValue(key: String, type: Type):T?{
        // Meant for generic types such as lists, where the `Type` carries the element type that a
        // plain class would lose.
        val beanCache = RoomDb.dataBaseCreator.tempCacheDao().get(key)?:return null
            return Gson().fromJson(beanCache.v, type)
    }

    @JvmStatic
    fun save(key: String, value: Any?) {
        // Only the key is set before the branch, so the delete path passes a bean carrying just
        // `k`.
        val beanCache = BeanTempCache()
        beanCache.k = key
        if (value == null) {
            // A null value deletes the stored entry instead of storing a null.
            delete(beanCache)
            return
        }else if (value is String) {
            beanCache.v = value
        }else if (value is Int || value is Float || value is Double || value is Long || value is Boolean) {
            // These are stored as their plain text, so 3.5f becomes "3.5" and true becomes "true",
            // the forms `getValue` parses back.
            beanCache.v = value.toString()
        }else {
            // Any other object is stored as JSON, which `getValue` decodes with Gson.
            beanCache.v = Gson().toJson(value)
        }
            save(beanCache)
    }
}
