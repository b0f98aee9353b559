/*
 * Looks up vehicle types through three tiers: the Room table behind vehicleTypeDao, then the
 * in-memory netSource list, then the fixed defaults list. Every read method returns the first tier
 * that gives a non-null or non-empty result, so defaults only appear when both the table and
 * netSource yield nothing. insertOrReplace fills netSource and rewrites the table together, so
 * fetched data is visible to reads only after it runs.
 */
package com.talravan.transport.driverl.db

import com.talravan.transport.driverl.bean.BeanVehicleType

object VehicleTypeDbApi {

    /**
     * Built-in fallback list; the filters below treat ids under 200 as tank types and 200 upward
     * as non-tank, and the ExcludeBigClass methods drop ids 100 and 200.
     */
    val defaults = listOf(
        BeanVehicleType("100", "罐车"),
        BeanVehicleType("101", "不锈钢罐车"),
        BeanVehicleType("102", "铝合金罐车"),
        BeanVehicleType("103", "铁罐车"),
        BeanVehicleType("104", "压力罐车"),
        BeanVehicleType("105", "保温罐车"),
        BeanVehicleType("106", "铝罐车"),
        BeanVehicleType("107", "衬塑罐车"),
        BeanVehicleType("200", "非罐车"),
        BeanVehicleType("201", "微型车"),
        BeanVehicleType("202", "平板车"),
        BeanVehicleType("203", "高栏车"),
        BeanVehicleType("204", "集装箱式车"),
        BeanVehicleType("205", "飞翼车"),
        BeanVehicleType("206", "危冷车"),
        BeanVehicleType("207", "骨架车")
    )

    /**
     * In-memory copy of the last list passed to insertOrReplace; it is held only for the life of
     * the process.
     */
    var netSource : ArrayList<BeanVehicleType> = arrayListOf()

    /**
     * 插入
     */
    @JvmStatic
    fun save(friend: BeanVehicleType) {
        RoomDb.dataBaseCreator.vehicleTypeDao().put(friend)
    }

    /**
     * 根据ID获取
     */
    @JvmStatic
    fun get(id: String?): BeanVehicleType? {

        // A null or non-numeric id becomes -1L for the table lookup, while the later tiers compare
        // the raw string, so an id such as "105" can miss the table yet still match its defaults
        // entry.
        var netBean = RoomDb.dataBaseCreator.vehicleTypeDao().get(id?.toLongOrNull() ?: -1L)
        if (netBean != null) return netBean
        var netFilterBean = netSource.firstOrNull { it.id == id }
        if (netFilterBean != null) return netFilterBean
        return defaults.firstOrNull { it.id == id }

    }

    @JvmStatic
    fun loadByEnable(enable: Int): List<BeanVehicleType> {
        val list = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnable(enable)
        if (list.isEmpty()) {
            // This fallback keeps only netSource entries with enabled == 1, whatever enable was
            // passed, and returns defaults unfiltered.
            return netSource.filter { it.enabled == 1 }.ifEmpty { defaults }
        } else {
            return list
        }
    }

    @JvmStatic
    fun loadByEnableTank(): List<BeanVehicleType> {
        val list = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnableTank()
        if (list.isEmpty()) {
            // toInt() throws NumberFormatException on any non-numeric id; for example "107" passes
            // (107 < 200), while "200" belongs to loadByEnableUnTank.
            return netSource.filter { it.enabled == 1 && it.id.toInt() < 200}.ifEmpty { defaults.filter {  it.id.toInt() < 200 } }
        } else {
            return list
        }
    }

    @JvmStatic
    fun loadByEnableUnTank(): List<BeanVehicleType> {
        val list = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnableUnTank()
        if (list.isEmpty()) {
            return netSource.filter { it.enabled == 1 && it.id.toInt() >= 200}.ifEmpty { defaults.filter {  it.id.toInt() >= 200 } }
        } else {
            return list
        }
    }

    @JvmStatic
    fun loadByEnableTankExcludeBigClass(): List<BeanVehicleType> {
        val list = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnableTankExcludeBigClass()
        if (list.isEmpty()) {
            // Dropping id 100 leaves only 101 to 107 in the defaults fallback.
            return netSource.filter { it.enabled == 1 && it.id.toInt() < 200 && it.id.toInt() != 100 }.ifEmpty { defaults.filter {  it.id.toInt() < 200 && it.id.toInt() != 100 } }
        } else {
            return list
        }
    }

    @JvmStatic
    fun loadByEnableUnTankExcludeBigClass(): List<BeanVehicleType> {
        val list = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnableUnTankExcludeBigClass()
        if (list.isEmpty()) {
            // The strict > 200 check drops id 200 itself, leaving 201 to 207 from defaults.
            return netSource.filter { it.enabled == 1 && it.id.toInt() > 200 }.ifEmpty { defaults.filter {  it.id.toInt() > 200 } }
        } else {
            return list
        }
    }

    @JvmStatic
    fun loadByEnableAndName(enable: Int, name: String): BeanVehicleType? {
        var netBean = RoomDb.dataBaseCreator.vehicleTypeDao().loadByEnableAndName(enable, name)
        if (netBean == null) {
            // The defaults tier below ignores enable and matches on name alone.
            var netFilterBean = netSource.firstOrNull { it.name == name && it.enabled == enable }
            if (netFilterBean == null) {
                return defaults.firstOrNull { it.name == name }
            } else {
                return netFilterBean
            }
        } else {
            return netBean
        }
    }

    /**
     * 批量插入
     */
    @JvmStatic
    fun insertOrReplace(list: List<BeanVehicleType>) {

        // netSource is replaced rather than merged, so an empty list makes the read methods fall
        // back to defaults.
        netSource.clear()
        netSource.addAll(list)

        // disableAll runs before insertList, so stored types missing from the new list are not
        // re-inserted and keep whatever state disableAll left them in.
        RoomDb.dataBaseCreator.vehicleTypeDao().disableAll()
        RoomDb.dataBaseCreator.vehicleTypeDao().insertList(list)

    }

}
