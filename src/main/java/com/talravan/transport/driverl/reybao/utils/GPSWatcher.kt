/*
 * Publishes whether location is on through gpsSwitch whenever the system broadcasts a location
 * mode or provider change. init registers a Receiver for those two actions on the given context.
 * The receiver forwards locationEnable only while DRTApp.isAgree is true, posting it to the
 * LiveData.
 */
package com.talravan.transport.driverl.reybao.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.core.ext.locationEnable
import com.talravan.transport.driverl.reybao.DRTApp

//object 定义的类外部不能通过构造函数创建，所以这里能够是单例
object GPSWatcher{
    var gpsSwitch = MutableLiveData<Boolean>()
    fun init(context: Context){
        val intentFilter = IntentFilter().apply {
            addAction(LocationManager.MODE_CHANGED_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        //java 匿名内部类的语法糖
        val receiver = Receiver {
            // Nothing is posted until the first matching broadcast, so gpsSwitch holds no value
            // right after init.
            gpsSwitch.postValue(it)
        }
        context.registerReceiver(receiver, intentFilter)
    }
    class Receiver(private val block: (Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive before agreement are dropped, not queued, and any action
            // other than the two listed is ignored.
            if (DRTApp.isAgree && (intent.action == LocationManager.MODE_CHANGED_ACTION || intent.action == LocationManager.PROVIDERS_CHANGED_ACTION)) {
                block.invoke(locationEnable)
            }
        }
    }

}
