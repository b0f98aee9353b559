/*
 * Supplies paged payee data and deletion for the payee list screen: pageApi passes the page number
 * and page size to PayeeModel, and delete sends a request for the payee's userPayeeId.
 */
package com.talravan.transport.driverl.reybao.module.payee

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.core.base.BaseListViewModel
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.PayeeModel

class PayeeListViewModel : BaseListViewModel<Payee>() {
    private val payeeModel = PayeeModel()

    /**
     * Set only in the success callback, so a failed delete leaves it unchanged and the fragment
     * keeps the row.
     */
    val deleteOb = MutableLiveData<Payee>()


    override suspend fun pageApi(pageNo: Int, pageSize: Int): BeanResult<List<Payee>> {
        return payeeModel.payeeList(pageNo, pageSize)
    }

    fun delete(payee: Payee) {
        HttpCall<Any>(this) {
            api {
                payeeModel.deletePayee(payee.userPayeeId)
            }
            success {
                deleteOb.value = payee
            }
        }
    }
}
