package com.talravan.transport.driverl.utils;

import com.talravan.transport.driverl.db.AppConfigApi;

/**
 * What the app knows of its stored config: updated after each config fetch has been stored.
 */
public class GlobalConfig {

    /** modify_time of the newest stored config entry, "" before any is stored. */
    private static volatile String lastUpdateTime = "";

    public static void update() {
        // volatile, so readers on other threads see the new time without a lock.
        lastUpdateTime = AppConfigApi.getLastUpdateTime();
    }

    public static String getLastUpdateTime() {
        return lastUpdateTime;
    }
}
