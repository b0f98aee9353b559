/*
 * Sends the payee form to PayeeModel through an HttpCall, raising savePayeeOb from the success
 * block and savePayeeOverOb from the over block; set the photo paths and payee first, because they
 * are read when the call is built.
 */
package com.talravan.transport.driverl.reybao.module.payee

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.PayeeModel

class PayeeViewModel : BaseViewModel() {
    private val payeeModel = PayeeModel()
    var idFrontPath: String? = null
    var idBackPath: String? = null

    var payee: Payee? = null

    fun savePayee(name: String, bankName: String, bankCardNo: String, phone: String) {
        HttpCall<Any>(this) {
            api {
                // The argument order differs from savePayee's own: card number comes before bank
                // name and the back photo path before the front, and userPayeeId is null whenever
                // no payee is set.
                payeeModel.savePayee(
                    payee?.userPayeeId, name, bankCardNo, bankName, phone,
                    idBackPath, idFrontPath
                )
            }
            success {
                savePayeeOb.value = true
            }
            over {
                savePayeeOverOb.value = true
            }
        }
    }

    val savePayeeOb: MutableLiveData<Boolean> = MutableLiveData()
    val savePayeeOverOb: MutableLiveData<Boolean> = MutableLiveData()
}
