/*
 * Declares the login, profile, password and identity-authentication endpoints as Retrofit suspend
 * functions, each returning its payload wrapped in BeanResult. Two request styles are mixed here.
 * Methods taking a Map send it through the configured converter as the request body. Methods
 * marked @FormUrlEncoded send one string that the caller has already serialized, in the form field
 * jsonParamete. The two login calls both return User, and the rest return progress, profile
 * status, user info, password or authentication results.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.BeanAuthDetail
import com.talravan.transport.driverl.bean.BeanPersonalData
import com.talravan.transport.driverl.bean.HelperUserInfo
import com.talravan.transport.driverl.bean.PromptAndUpdateProfileResult
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * With this annotation, Map<String, Any> parameters reach Retrofit as Map<String, Object> rather
 * than a wildcard type, which keeps the body converters working.
 */
@JvmSuppressWildcards
interface AuthService {

    @POST("vctapp/auth/passwordlogin")
    suspend fun pwdLogin(@Body pwdLogin: Map<String, Any>): BeanResult<User>

    @POST("vctapp/auth/verifycodelogin")
    suspend fun verificationCodeLogin(@Body verificationCodeLogin: Map<String, Any>): BeanResult<User>

    /**
     * The whole request payload travels as one string field, jsonParamete, and the server side
     * receives it form-encoded rather than as a JSON body.
     */
    @FormUrlEncoded
    @POST("vescort/app/businesscardaction/getProfileProgress")
    suspend fun authProgress(@Field("jsonParamete") jsonStr: String): BeanResult<BeanPersonalData>

    @POST("vctapp/userSub/promptAndUpdateProfile")
    suspend fun queryProfileStatus(@Body getProfileStatusParams: Map<String, Any>): BeanResult<PromptAndUpdateProfileResult>

    @FormUrlEncoded
    @POST("vescort/logout/userLogoutLogAction/logoutUser")
    suspend fun signOut(@Field("jsonParamete") jsonStr: String): BeanResult<Any>

    @POST("vctapp/helper/getHelperUserInfo")
    suspend fun userInfo(@Body userInfo: Map<String, Any>): BeanResult<HelperUserInfo>

    /**
     * The sent code is not returned here; the payload is only a String inside BeanResult.
     */
    @POST("vctapp/verify/sendVerificationCode")
    suspend fun sendVerificationCode(@Body sendVerificationCode: Map<String, Any>): BeanResult<String>

    @FormUrlEncoded
    @POST("vescort/app/login/setPassword")
    suspend fun setPwd(@Field("jsonParamete") jsonStr: String): BeanResult<String>

    @FormUrlEncoded
    @POST("vescort/app/login/whetherSetPassword")
    suspend fun checkSetPwd(@Field("jsonParamete") jsonStr: String): BeanResult<Boolean>

    @FormUrlEncoded
    @POST("vescort/app/login/forgetPassword.app")
    suspend fun forgetPwd(@Field("jsonParamete") jsonStr: String): BeanResult<String>

    /**
     * 获取认证详情
     */
    @FormUrlEncoded
    @POST("vescort/uc/ucUserAuthInfoAction/getidauthresult")
    suspend fun authResult(@Field("jsonParamete") jsonStr: String): BeanResult<BeanAuthDetail>

    @FormUrlEncoded
    @POST("vescort/uc/ucUserAuthInfoAction/editidentityauthinfo")
    suspend fun editAuthInfo(@Field("jsonParamete") jsonStr: String): BeanResult<String>
}
