/*
 * Holds the app's single Room database. `initRoom` must be called before any DAO wrapper in this
 * package runs.
 */
package com.talravan.transport.driverl.db

import android.content.Context
import androidx.room.Room

object RoomDb {

    /**
     * Reading this before `initRoom` has run throws `UninitializedPropertyAccessException`.
     */
    lateinit var dataBaseCreator: DbCreator

    @JvmStatic
    fun initRoom(context: Context) {
        // `allowMainThreadQueries` lets the synchronous DAO calls in this package run on the UI
        // thread without Room rejecting them.
        dataBaseCreator = Room.databaseBuilder(
            context,
            DbCreator::class.java,
            "driver_room.db"
        )
            .allowMainThreadQueries()
            .build()
    }
}
