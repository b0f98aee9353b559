/*
 * Tests the app's network layer against the backend server. It covers the fetches at start-up that
 * fill the config and vehicle-type tables, HttpCall's success and fail callbacks, logout when the
 * backend rejects a token, and the toast when no network is reported. The start-up test only waits
 * for results, because the requests are made by the app as it starts, before the test body runs.
 */
package com.talravan.transport.driverl.reybao

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.AppConfig
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.db.AppConfigApi
import com.talravan.transport.driverl.db.VehicleTypeDbApi
import com.talravan.transport.driverl.model.AuthModel
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.app.AppEnvironment
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class NetworkTest : AppTest() {

    @Test
    fun startStoresConfigAndRefreshesReferenceData() {
        // The image_url row appearing is taken as the sign that the config answer has been stored.
        waitFor("the config rows") { AppConfigApi.getString("image_url").isNotEmpty() }
        // imageHttpHost is the backend's base URL followed by the bucket path.
        assertEquals(backend.baseUrl() + "example-yellowpage/", AppEnvironment.imageHttpHost)
        assertEquals("400-000-0000", AppConfigApi.getString("service_tel"))
        // Waits until at least one vehicle type with enable flag 1 is stored.
        waitFor("the vehicle types") { VehicleTypeDbApi.loadByEnable(1).isNotEmpty() }
        assertTrue(backend.requests().contains("POST vctapp/dict/appdict"))
    }

    @Test
    fun httpCallHandsOnSuccessAndProCodeErrors() {
        var rows: List<AppConfig>? = null
        // No call is made after construction, so HttpCall must start the request itself; success
        // receives the parsed list.
        HttpCall<List<AppConfig>>(null, BaseApplication.ctx) {
            api { CommonModel().getConfigNew("2016-01-01 00:00:01") }
            success { rows = it }
        }
        waitFor("the config answer") { rows != null }
        assertTrue(rows!!.any { it.config_key == "image_url" })

        var failure: Pair<Int, String>? = null
        HttpCall<Any>(null, BaseApplication.ctx) {
            // The unchecked cast fits pwdLogin's result into HttpCall<Any>.
            api { AuthModel().pwdLogin("13700060001", "x") as com.talravan.transport.driverl.core.http.BeanResult<Any> }
            fail { _, code, msg -> failure = code to msg }
        }
        waitFor("the refusal") { failure != null }
        // An unregistered phone gets code 500, and the backend's message reaches fail unchanged.
        assertEquals(500 to "该手机号未注册，请使用验证码登录", failure)
        // HttpCall also shows the message as a toast, besides calling fail.
        assertEquals("该手机号未注册，请使用验证码登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invalidTokenLogsOutToLogin() {
        // A token the backend does not know.
        IUser.update(User().apply { token = "no-such-token" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Once MainActivity's request is refused for the token, the app clears it and starts the
        // login screen; the test polls until that intent is recorded.
        waitFor("the login screen") {
            shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name
        }
        assertTrue(IUser.token.isNullOrEmpty())
    }

    @Test
    fun noConnectionShowsTheNetworkToast() {
        // Consent is set directly, so the code button acts instead of showing the privacy dialog.
        DRTApp.isAgree = true
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val codesSent = backend.requests().count { it.contains("sendVerificationCode") }
        login.findViewById<EditText>(R.id.etPhone).setText("13700060002")
        login.findViewById<View>(R.id.tvClickCode).performClick()
        waitFor("the network toast") { ShadowToast.getTextOfLatestToast() == "网络不可用，请检查网络环境" }
        // The count is unchanged, so the toast came before any send-code request was made.
        assertEquals(codesSent, backend.requests().count { it.contains("sendVerificationCode") })
    }
}
