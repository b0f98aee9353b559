/*
 * Wraps the login, password and identity-verification endpoints as suspend calls: each method
 * builds a parameter map, packs it with formatMap or formData under an endpoint name, and hands it
 * to the lazily created AuthService or BizService. The two login methods chain several requests.
 * They store the phone in preferences, log in, push the returned user into IUser, enrich it with a
 * user-info request, store it again, and finally return the me-page data. The other methods are
 * single requests whose BeanResult goes straight back to the caller.
 */
package com.talravan.transport.driverl.model

import com.google.gson.Gson
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanAuthDetail
import com.talravan.transport.driverl.bean.BeanPersonalData
import com.talravan.transport.driverl.bean.IdCard
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.bean.PromptAndUpdateProfileResult
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.core.base.BaseModel
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.service.AuthService
import com.talravan.transport.driverl.service.BizService

/**
 * 登录的相关接口
 */
class AuthModel : BaseModel() {

    /**
     * Auth相关的服务
     */
    private val authService: AuthService by lazy {
        // Built on first access from the shared APIRequest instance, so no service is created
        // until a method here runs.
        APIRequest.getInstance().create<AuthService>(AuthService::class.java)
    }

    /**
     * Only meInfo uses this service, and it is likewise created on first access.
     */
    private val bizService: BizService by lazy {
        APIRequest.getInstance().create<BizService>(BizService::class.java)
    }

    /**
     * 查询用户的信息和申请的状态
     */
    suspend fun queryProfileStatus(
        updateFlag: Boolean,
        scene: Int = 99
    ): BeanResult<PromptAndUpdateProfileResult> {
        // scene falls back to 99 when the caller omits it, and both values are sent unchanged
        // under the promptAndUpdateProfile name.
        return authService.queryProfileStatus(
            formatMap(
                "promptAndUpdateProfile", mapOf(
                    Pair("updateFlag", updateFlag),
                    Pair("scene", scene)
                )
            )
        )
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param type 验证码类型
     */
    suspend fun sendVerificationCode(
        phone: String,
        type: Int = 0
    ): BeanResult<String> {
        // sourceType is fixed at 10 for every request, while type defaults to 0.
        return authService.sendVerificationCode(
            formatMap(
                "sendVerificationCode", mapOf(
                    Pair("phone", phone),
                    Pair("type", type),
                    Pair("sourceType", 10)
                )
            )
        )
    }

    /**
     * 验证码登录
     */
    suspend fun verificationCodeLogin(
        phone: String, verificationCode: String
    ): BeanResult<MePageInfo> {
        // The phone is saved before the request, so it stays stored even when the login fails;
        // BotModel reads it back for error reports.
        PreferencesUtil.setPhone(phone)
        // Source and scene are fixed strings, and the promoter fields are always sent empty.
        val map =
            formatMap(
                "verifycodelogin", mapOf(
                    Pair("phone", phone),
                    Pair("verificationCode", verificationCode),
                    Pair("signOnSource", "HELPER_AND"),
                    Pair("signOnScene", "APP_SELF"),
                    Pair("promoterUid", ""),
                    Pair("signOnSceneId", "")
                )
            )
        val loginResult = authService.verificationCodeLogin(map)
        // On failure the server's code and message are passed on with null data, and neither the
        // user-info nor the me-page request is made.
        if (!loginResult.ok) {
            return BeanResult.fail(loginResult.proCode, loginResult.proMsg, null)
        }
        // IUser receives the raw login data first; the second update stores it again after
        // complete has merged in the user-info response.
        IUser.update(loginResult.proData)
        // The user-info request runs only when the login returned data, and its proData is handed
        // to complete even if that request failed.
        loginResult.proData?.let {
            it.complete(
                authService.userInfo(
                    formatMap("getHelperUserInfo", emptyMap<String, Any>())
                ).proData
            )
        }
        IUser.update(loginResult.proData)
        // The caller gets the me-page result rather than the login result, so a failure here is
        // returned even though IUser already holds the logged-in user.
        return meInfo()
    }

    /**
     * 获取我的页面信息
     */
    private suspend fun meInfo(): BeanResult<MePageInfo> {
        // Last step of both login paths; it sends an empty parameter map.
        return bizService.meInfo(
            formatMap(
                "getUserCertificateImprove", emptyMap<String, Any>()
            )
        )
    }

    /**
     * 密码登录
     */
    suspend fun pwdLogin(
        phone: String,
        password: String
    ): BeanResult<MePageInfo> {
        // Same flow as verificationCodeLogin, with the password in place of the code: the phone is
        // saved first, then come the login, the IUser update, the user-info merge, a second update
        // and the me-page request.
        PreferencesUtil.setPhone(phone)
        val map =
            formatMap(
                "passwordlogin", mapOf(
                    Pair("phone", phone),
                    Pair("password", password),
                    Pair("signOnSource", "HELPER_AND"),
                    Pair("signOnScene", "APP_SELF"),
                    Pair("promoterUid", ""),
                    Pair("signOnSceneId", "")
                )
            )

        //登录得到结果
        val loginResult = authService.pwdLogin(map)
        if (!loginResult.ok) {
            return BeanResult.fail(loginResult.proCode, loginResult.proMsg, null)
        }

        //更新本地版的用户信息
        IUser.update(loginResult.proData)


        loginResult.proData?.let {
            it.complete(
                authService.userInfo(
                    formatMap("getHelperUserInfo", emptyMap<String, Any>())
                ).proData
            )
        }

        //再更新本地版的用户信息
        IUser.update(loginResult.proData)

        return meInfo()
    }

    /**
     * 检查是否设置了密码
     */
    suspend fun checkSetPwd(): BeanResult<Boolean> {
        // From here on, requests are packed with formData instead of formatMap, with the endpoint
        // name and the map passed the same way.
        return authService.checkSetPwd(
            formData("whetherSetPassword", emptyMap())
        )
    }

    /**
     * 设置密码
     *
     * @param newPassWord 新密码
     * @param oldPassWord 旧密码
     * @param type 类型
     */
    suspend fun setPwd(
        newPassWord: String,
        oldPassWord: String,
        type: String
    ): BeanResult<String> {
        // All three values are sent as given, with no local check on the passwords.
        return authService.setPwd(
            formData(
                "setPassword", mapOf(
                    Pair("newPassWord", newPassWord),
                    Pair("oldPassWord", oldPassWord),
                    Pair("type", type)
                )
            )
        )
    }

    /**
     * 忘记密码
     *
     * @param phone 手机号
     * @param verificationCode 验证码
     * @param userPassword 新密码
     */
    suspend fun forgetPwd(
        phone: String,
        verificationCode: String,
        userPassword: String
    ): BeanResult<String> {
        return authService.forgetPwd(
            formData(
                "forgetPassword", mapOf(
                    Pair("phone", phone),
                    Pair("verificationCode", verificationCode),
                    Pair("userPassword", userPassword)
                )
            )
        )
    }

    /**
     * 获取认证进度
     */
    suspend fun authProgress(): BeanResult<BeanPersonalData> {
        return authService.authProgress(
            formData("getProfileProgress", emptyMap())
        )
    }

    /**
     * 获取认证结果
     */
    suspend fun authResult(): BeanResult<BeanAuthDetail> {
        return authService.authResult(
            formData("getidauthresult", emptyMap())
        )
    }

    /**
     * 编辑身份证信息接口
     */
    suspend fun editAuthInfo(idCard: IdCard): BeanResult<String> {
        // The IdCard is serialized to a JSON string with a new Gson instance and sent as the
        // single id_card field.
        return authService.editAuthInfo(
            formData(
                "editidentityauthinfo", mapOf(
                    Pair(
                        "id_card", Gson().toJson(idCard)
                    )
                )
            )
        )
    }

    /**
     * 退出登录
     */
    suspend fun signOut(logoutCode: Int, remark: String): BeanResult<Any> {
        // logoutCode and remark are sent unchanged, and the result carries no typed data.
        return authService.signOut(
            formData(
                "logoutUser", mapOf(
                    Pair(
                        "logoutCode", logoutCode
                    ), Pair("remark", remark)
                )
            )
        )
    }


}
