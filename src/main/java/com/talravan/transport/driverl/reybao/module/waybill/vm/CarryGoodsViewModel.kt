/*
 * Sends waybill load and unload records and a payee-default check to the server, reporting results
 * to observers through LiveData. Each action runs a WaybillModel request inside HttpCall. On
 * success, load and unload each set their own flag. The over block of either call sets the shared
 * requestOverOb.
 */
package com.talravan.transport.driverl.reybao.module.waybill.vm

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.WaybillModel

class CarryGoodsViewModel : BaseViewModel() {
    private val waybillModel = WaybillModel()

    val saveWaybillLoadOb: MutableLiveData<Boolean> = MutableLiveData() // 装货
    val saveWaybillUnloadOb: MutableLiveData<Boolean> = MutableLiveData() // 卸货

    /**
     * Both load and unload calls set this, so its value alone does not say which request ended.
     */
    val requestOverOb:MutableLiveData<Boolean> = MutableLiveData()


    fun saveWaybillLoad(waybillId: Int, realLoadTime: String, realLoadWeight: String, address: String, imgList: List<String>, remark: String) {
        HttpCall<Any>(this) {
            api{
                waybillModel.waybillLoad(waybillId,realLoadTime,realLoadWeight,address,imgList,remark)
            }
            success{
                saveWaybillLoadOb.value = true
            }

            over{
                requestOverOb.value = true
            }
        }
    }

    fun saveWaybillUnload(waybillId: Int, realUnloadTime: String, realUnloadWeight: String, address: String, imgList: List<String>, remark: String) {
        HttpCall<Any>(this) {
            api{
                waybillModel.waybillUnload(waybillId,realUnloadTime,realUnloadWeight,address,imgList,remark)
            }
            success{
                saveWaybillUnloadOb.value = true
            }

            over{
                requestOverOb.value = true
            }
        }
    }


    /**
     * Stays false until a check succeeds, and a null response also sets it to false.
     */
    var hasPayee = false
    fun findUserPayeeDefaultFlag(){
        HttpCall<Boolean>(this) {
            // Unlike the calls above, this check turns off HttpCall's toast and dialog.
            showToast { false }
            showDialog { false }
            api {
                waybillModel.checkPayeeDefaultFlag()
            }
            success {
                this@CarryGoodsViewModel.hasPayee = it ?: false
            }
        }
    }
}
