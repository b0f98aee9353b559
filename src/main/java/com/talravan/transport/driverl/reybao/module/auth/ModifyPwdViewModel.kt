/*
 * Drives password screens by wrapping each AuthModel request in an HttpCall bound to this view
 * model and reporting the outcome through one Boolean LiveData per request. Each request writes
 * only its own LiveData, so observers of one action never see another's result. On failure the
 * error code and message are dropped and only false is posted.
 */
package com.talravan.transport.driverl.reybao.module.auth

import androidx.lifecycle.MutableLiveData

import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.AuthModel

class ModifyPwdViewModel : BaseViewModel() {

    internal val authModel = AuthModel()

    val requestCheckCodeOb = MutableLiveData<Boolean>()

    fun requestCheckCode(phone: String) {
        HttpCall<String>(this) {
            api { authModel.sendVerificationCode(phone, 1) }
            // Posts true on any success; the returned string body is ignored.
            success { requestCheckCodeOb.value = true }
            fail { data, errCode, msg -> requestCheckCodeOb.value = false }
        }
    }

    //----------------------------------check set pwd----------------------------------------------
    val checkSetPwdOb = MutableLiveData<Boolean>()

    fun checkSetPwd() {
        HttpCall<Boolean>(this) {
            api { authModel.checkSetPwd() }
            // Posts the server's answer, so false means either not set or a failed request, and
            // observers cannot tell which.
            success { checkSetPwdOb.value = it }
            fail { data, errCode, msg -> checkSetPwdOb.value = false }
        }
    }
    //---------------------------------set pwd-----------------------------------------------------

    val setPwdOb = MutableLiveData<Boolean>()

    fun setPwd(newPwd: String, oldPwd: String, type: String) {
        HttpCall<String>(this) {
            api { authModel.setPwd(newPwd, oldPwd, type) }
            success {
                // Any successful response counts as done; the string body is not checked.
                setPwdOb.value = true
            }
            fail { data, errCode, msg -> setPwdOb.value = false }
        }
    }
    //---------------------------------forget pwd--------------------------------------------------

    val forgetPwdOb = MutableLiveData<Boolean>()

    fun forgetPwd(phone: String, code: String, pwd: String) {
        HttpCall<String>(this) {
            api { authModel.forgetPwd(phone, code, pwd) }
            success {
                // As with setPwd, the returned string is not inspected before reporting true.
                forgetPwdOb.value = true
            }
            fail { data, errCode, msg -> forgetPwdOb.value = false }
        }
    }
}
