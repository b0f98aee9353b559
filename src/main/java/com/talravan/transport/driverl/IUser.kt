package com.talravan.transport.driverl

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.db.TempCacheDbApi

object IUser {

    private var loginUser: User? = null
    val userOb : MutableLiveData<User> = MutableLiveData()

    /**
     * Lazily loads the cached user once; with nothing cached it falls back to an empty User, so
     * callers never get null.
     */
    fun getCurrent(): User {
        return loginUser ?: run {
            loginUser = TempCacheDbApi.getBean<User>("login_user") ?: User()
            loginUser!!.apply {
                userOb.postValue(this)
            }
        }
    }

    fun isLogin(): Boolean = !getCurrent().token.isNullOrEmpty()

    fun getToken(): String? = getCurrent().token

    fun update(user: User? = getCurrent()) {
        // A user without a token keeps the current session token, so profile updates never log the
        // user out.
        if (user?.token.isNullOrEmpty() && user != null)
            user.token = loginUser?.token ?: ""
        loginUser = user
        userOb.postValue(getCurrent())
        TempCacheDbApi.save("login_user",loginUser)
    }

    fun logout() {
        loginUser = null
        TempCacheDbApi.save<User>("login_user", null)
    }
}
