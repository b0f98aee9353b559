/*
 * Runs three login-screen network requests: sending a verification code, logging in with a code,
 * and logging in with a password. Each method builds an HttpCall tied to this view model, calls
 * one AuthModel method, and sets the result on its own LiveData. Failures also set a value, so
 * observers hear back after every attempt.
 */
package com.talravan.transport.driverl.reybao.module.auth

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.AuthModel

class LoginViewModel : BaseViewModel() {

    /**
     * True when the code request succeeded, false on any failure.
     */
    val requestCheckCodeOb = MutableLiveData<Boolean>()
    /**
     * Holds the logged-in page info, or null when the code login failed, so observers must
     * null-check.
     */
    val verificationCodeLoginOb =MutableLiveData<MePageInfo>()
    val pwdLoginOb =MutableLiveData<MePageInfo>()

    private val authModel = AuthModel()

    fun requestCheckCode(phone: String) {
        HttpCall<String>(this) {
            api { authModel.sendVerificationCode(phone, 0) }
            success {
                requestCheckCodeOb.value = true
            }
            // The three failure details are ignored; the observer only learns that the request
            // failed.
            fail { _, _, _ ->
                requestCheckCodeOb.value = false
            }
        }
    }

    fun verificationCodeLogin(phone: String, code: String) {
        HttpCall<MePageInfo>(this) {
            api { authModel.verificationCodeLogin(phone, code) }
            success {
                verificationCodeLoginOb.value = it
            }
            fail { _, _, _ ->
                verificationCodeLoginOb.value = null
            }
        }
    }

    fun pwdLogin(phone: String, password: String) {
        HttpCall<MePageInfo>(this) {
            api { authModel.pwdLogin(phone, password) }
            success {
                pwdLoginOb.value = it
            }
            // Setting null rather than skipping the update lets the view react to a rejected
            // password.
            fail { _, _, _ ->
                pwdLoginOb.value = null
            }
        }
    }

}
