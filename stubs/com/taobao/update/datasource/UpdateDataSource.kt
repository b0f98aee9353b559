// Stand-in for com.taobao.update.datasource.UpdateDataSource (the app-update service, not reachable
// here): a check that finds no newer version and says so in the log; the manual one also shows a toast.
package com.taobao.update.datasource

import android.util.Log
import com.hjq.toast.Toaster

class UpdateDataSource private constructor() {

    fun startUpdate(background: Boolean) {
        Log.i(TAG, "update check (background=$background): no newer version")
    }

    fun startManualUpdate(background: Boolean) {
        startUpdate(background)
        Toaster.show("当前已是最新版本")
    }

    companion object {
        private const val TAG = "UpdateDataSource"
        private val instance = UpdateDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
