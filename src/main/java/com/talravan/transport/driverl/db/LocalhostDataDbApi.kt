/*
 * Java-callable wrappers over `LocalhostDataDao`. `save` and the delete method take the DAO
 * object's lock, so two of these calls that get the same DAO instance run one at a time. Reads go
 * straight to the DAO without the lock.
 */
package com.talravan.transport.driverl.db

import com.talravan.transport.driverl.bean.BeanLocalhostData

object LocalhostDataDbApi {

    @JvmStatic
    fun save(friend: BeanLocalhostData) {
        val dao = RoomDb.dataBaseCreator.localHostDataDao()
        // The lock is the DAO instance itself, so it only excludes calls that lock that same
        // object.
        synchronized(dao) {
            dao.put(friend)
        }
    }


    @JvmStatic
    fun getByNameAndAccountId(accountID: String?, interfaceName: String?): List<BeanLocalhostData> {
        return RoomDb.dataBaseCreator.localHostDataDao().getByNameAndAccountId(accountID, interfaceName)
    }

    @JvmStatic
    fun deleteByNameAndAccountId(accountID: String?, interfaceName: String?) {
        val dao = RoomDb.dataBaseCreator.localHostDataDao()
        synchronized(dao) {
            dao.deleteByNameAndAccountId(accountID, interfaceName)
        }
    }
}
