/*
 * Static wrappers over `DictDao` that Java callers can use directly. Besides forwarding, they
 * replace null arguments and NULL results with empty values, and they can build a placeholder
 * entry when a lookup misses.
 */
package com.talravan.transport.driverl.db

import com.talravan.transport.driverl.bean.BeanDict

object DictDbApi {

    @JvmStatic
    fun save(friend: BeanDict) {
        // The rowid returned by `put` is discarded.
        RoomDb.dataBaseCreator.dictDao().put(friend)
    }

    @JvmStatic
    fun clear() {
        RoomDb.dataBaseCreator.dictDao().clear()
    }

    @JvmStatic
    fun getByTypeCode(dictTypeCode: String?): List<BeanDict> {
        return RoomDb.dataBaseCreator.dictDao().getByTypeCode(dictTypeCode)
    }

    @JvmStatic
    fun getByTypeAndValues(dictTypeCode: String?, names: List<String>?): List<BeanDict> {
        // A null list becomes an empty one, which gives an empty IN list, and SQLite then matches
        // no rows.
        return RoomDb.dataBaseCreator.dictDao().getByTypeAndValues(dictTypeCode, names ?: emptyList())
    }

    @JvmStatic
    fun getByTypeAndDefineValue(dictTypeCode: String?, defineValue: String?): BeanDict? {
        return RoomDb.dataBaseCreator.dictDao().getByTypeAndDefineValue(dictTypeCode, defineValue)
    }

    @JvmStatic
    fun getByTypeAndDefineCode(dictTypeCode: String?, defineCode: String?): BeanDict? {
        return RoomDb.dataBaseCreator.dictDao().getByTypeAndDefineCode(dictTypeCode, defineCode)
    }

    @JvmStatic
    fun getByTypeAndDefineValueWithDefault(dictTypeCode: String?, defineValue: String?): BeanDict {
        // On a miss this builds a new, unsaved bean. Its code is "" and its value echoes the
        // input, so looking up an unknown "X" gives code "" and value "X", while a null input
        // gives value "".
        var result = RoomDb.dataBaseCreator.dictDao().getByTypeAndDefineValue(dictTypeCode, defineValue)
        if (result == null) {
            result = BeanDict()
            result.defineCode = ""
            result.defineValue = defineValue?:""
        }
        return result
    }

    @JvmStatic
    fun getLatestTime(): String {
        // Returns the empty string when no row has `order_num` 999999.
        return RoomDb.dataBaseCreator.dictDao().getLatestTime() ?: ""
    }

    @JvmStatic
    fun insertOrReplace(list: List<BeanDict>) {
        RoomDb.dataBaseCreator.dictDao().insertList(list)
    }
}
