/*
 * Sends a sign-out request with a code and remark through HttpCall and reports success to
 * observers via a LiveData flag.
 */
package com.talravan.transport.driverl.reybao.module.common

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.AuthModel

class SignOutViewModel: BaseViewModel() {

    private val authModel = AuthModel()

    /**
     * This class only ever sets true here, after a successful request; it never posts false.
     */
    val signOutOb = MutableLiveData<Boolean>()

    fun signOut(logoutCode: Int, remark: String) {
        HttpCall<Any>(this) {
            api {
                // Passes logoutCode and remark to AuthModel unchanged.
                authModel.signOut(logoutCode, remark)
            }
            success {
                signOutOb.value = true
            }
        }
    }
}
