/*
 * Drives the waybill screens: getWaybillInfo publishes the fetched detail through a LiveData, and
 * onTransportClick turns a load or unload button label into a request code, then gates it on
 * location permission and then on GPS before opening CarryGoodsActivity. Each gate that fails
 * returns false and resumes the same work from its own callback, so the activity is opened either
 * directly or from a later callback.
 */
package com.talravan.transport.driverl.reybao.module.waybill.vm

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.BeanWaybillInfo
import com.talravan.transport.driverl.bean.BeanWaybillInfoVo
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.base.LauncherListener
import com.talravan.transport.driverl.core.ext.locationAuthorize
import com.talravan.transport.driverl.core.ext.locationEnable
import com.talravan.transport.driverl.core.ext.requestLocationPermission
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.model.WaybillModel
import com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity

class WaybillViewModel : BaseViewModel() {

    private val waybillModel = WaybillModel()

    /**
     * Set only in the success block, so a failed request leaves the previous value untouched.
     */
    val getWaybillInfoOb = MutableLiveData<BeanWaybillInfo>()

    fun getWaybillInfo(waybillId: Int) {
        HttpCall<BeanWaybillInfo>(this) {
            api { waybillModel.waybillDetail(waybillId) }
            success {
                getWaybillInfoOb.value = it
            }
        }
    }

    /**
     * The load label maps to type 3 and the unload label to 4, and any other label does nothing.
     */
    fun onTransportClick(ac: BaseActivity, info: BeanWaybillInfoVo, label: String) {
        if (label == "确认装货") {
            checkGpsToWork(ac, 3, info)
        } else if (label == "确认卸货") {
            checkGpsToWork(ac, 4, info)
        }
    }

    /**
     * A false from either check means that check has already started its own asynchronous path, so
     * returning here avoids opening the activity twice.
     */
    private fun checkGpsToWork(activity: BaseActivity, type: Int, info: BeanWaybillInfoVo) {
        // 检查权限是否授予
        if (!checkPermissionGrant(activity, type, info)) {
            return
        }
        // 查看GPS是否打开
        if (!checkGpsEnable(activity, type, info)) {
            return
        }
        dealCarryGoods(activity, type, info)
    }

    /**
     * 检查是否授予定位权限，判断是否显示获取定位权限的说明，如果授权就不显示
     */
    private fun checkPermissionGrant(
        activity: BaseActivity,
        type: Int,
        info: BeanWaybillInfoVo
    ): Boolean {
        if (!locationAuthorize) {
            activity.requestLocationPermission("定位权限说明：获取当前位置信息用于提供基于地理位置的服务") {
                // After the permission flow the GPS check runs; with GPS already on the work goes
                // ahead here, otherwise the settings dialog carries it on.
                if (checkGpsEnable(activity, type, info)) dealCarryGoods(activity, type, info)
            }
            // Returns false right away even though the permission callback may still open the
            // activity later.
            return false
        }
        return true
    }

    /**
     * 检查定位功是否打开,通过系统提供的方法
     */
    private fun checkGpsEnable(activity: BaseActivity, type: Int, info: BeanWaybillInfoVo): Boolean {
        // GPS没打开，提示用户去设置页面开启，并执行开启后的业务
        if (!locationEnable) {
            // The callback runs only after the dialog's confirm button and the settings screen
            // return, and it proceeds only if GPS is then on.
            noticeOpenGps(activity) {
                if (it) {
                    dealCarryGoods(activity, type, info)
                }
            }
            return false
        }
        return true
    }

    /**
     * 处理装、卸货
     */
    private fun dealCarryGoods(activity: BaseActivity, type: Int, info: BeanWaybillInfoVo) {
        // Both branches pass the same waybill extra, only unload adds isUnload, and any type other
        // than 3 or 4 starts nothing.
        when (type) {
            // 确认装货
            3 -> {
                activity.startActivity(Intent(activity, CarryGoodsActivity::class.java).apply {
                    putExtra("waybill", info)
                })
            }
            // 确认卸货，带卸货标记
            4 -> {
                activity.startActivity(Intent(activity, CarryGoodsActivity::class.java).apply {
                    putExtra("isUnload", true)
                    putExtra("waybill", info)
                })
            }
        }
    }


    /**
     * Cancel only dismisses the dialog and block is never called, so the load or unload flow
     * simply ends.
     */
    private fun noticeOpenGps(activity: BaseActivity, block: (Boolean) -> Unit) {
        val builder = MyCommonDialog.Builder(activity).setTitle("定位权限")
            .setContentText("您还没有开启定位权限，无法获取定位信息，请到“设置”开启权限后再执行此操作。\n\n是否跳转定位权限设置页面?")
            .setLeftText("取消").setRightText("确定")
        val dialog = builder.build()
        dialog.setRightClicklistener {
            dialog.dismiss()
            // Registered before launch so that this settings screen's result reaches block, which
            // rereads locationEnable instead of using the result code.
            activity.setLauncherListener(object : LauncherListener {
                override fun handleResult(result: ActivityResult) {
                    block(locationEnable)
                }
            })
            activity.commonLauncher
                .launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        dialog.setLeftClicklistener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
