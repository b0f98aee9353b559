/*
 * Keeps the logged-in user in memory, loading it on first access from the temp cache under
 * "login_user" and posting each change to userOb; logout clears both memory and cache.
 */
package com.talravan.transport.driverl

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.db.TempCacheDbApi

object IUser {

    private var loginUser: User? = null
    val userOb : MutableLiveData<User> = MutableLiveData()

    val current: User get() {
        return loginUser ?: run {
            loginUser = TempCacheDbApi.getValue<User>("login_user") ?: User()
            loginUser!!.apply {
                userOb.postValue(this)
            }
        }
    }

    fun isLogin(): Boolean = !current.token.isNullOrEmpty()

    val token: String? get() = current.token

    fun update(user: User? = current) {
        // A user without a token inherits the token already held, so isLogin stays true after an
        // update.
        if (user?.token.isNullOrEmpty() && user != null)
            user.token = loginUser?.token ?: ""
        loginUser = user
        userOb.postValue(current)
        TempCacheDbApi.save("login_user",loginUser)
    }

    fun logout() {
        loginUser = null
        TempCacheDbApi.save("login_user", null)
    }
}
