/*
 * Runs at process start: it stores a one-time random token, installs a crash catcher that drops
 * some known crash traces and reports the rest along with the focused screen, starts third-party
 * SDKs only once privacy consent is stored, and starts GPS watching and the timed rule tasks. It
 * also supplies the base class's hooks. These fetch app config and refresh the values that depend
 * on it, log the user out to a login screen, and provide the base URL, the OkHttp interceptors,
 * the user id and the OSS bucket names.
 */
package com.talravan.transport.driverl.reybao

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.AppConfig
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.logE
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.db.AppConfigApi
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.app.AppEnvironment
import com.talravan.transport.driverl.reybao.app.HeaderInterceptor
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.utils.Cockroach
import com.talravan.transport.driverl.reybao.utils.DDMsgUtils
import com.talravan.transport.driverl.reybao.utils.GPSWatcher
import com.talravan.transport.driverl.reybao.utils.RulesServiceHandler
import com.talravan.transport.driverl.reybao.utils.StringUtil
import com.talravan.transport.driverl.reybao.utils.ThirdPartSdkLauncher
import com.talravan.transport.driverl.utils.GlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.ArrayList
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class DRTApp : BaseApplication() {


    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    /**
     * These flags are static and last for the whole process; onCreate reloads isAgree from
     * preferences on every start.
     */
    companion object {
        var hasCheckUpdate: Boolean = false
        var isAgree: Boolean = false
    }


    override fun onCreate() {
        super.onCreate()
        LogUtil.enable = false
        // The token is written only when it is absent, so it stays the same across launches until
        // preferences are cleared.
        if (TextUtils.isEmpty(PreferencesUtil.getString(this, "first_init_random_token"))) {
            val idRandom = UUID.randomUUID().toString()
            PreferencesUtil.putString(
                this,
                "first_init_random_token",
                idRandom
            )
        }
        val top = this
        // Crash handling is posted to the main looper, and the body catches its own failures so
        // that reporting cannot raise a second crash.
        Cockroach.install { thread: Thread, throwable: Throwable ->
            Handler(
                Looper.getMainLooper()
            ).post {
                try {
                    val errorTrace = StringUtil.errorTrackSpace(throwable)
                    // A trace that contains any of these three markers is dropped without being
                    // reported.
                    if (errorTrace.contains("TransactionTooLargeException")) {
                        //当前页面穿过去的数据过大
                        return@post
                    }
                    if (errorTrace.contains("BinderProxy")) {
                        return@post
                    }

                    if (errorTrace.contains("startForegroundService")) {
                        //通知崩溃了
                        return@post
                    }
                    // The class name of the focused activity is added so a report shows which
                    // screen was in front; with no focused activity the suffix stays empty.
                    val focusActivity = top.focusActivity
                    var activityName = ""
                    if (focusActivity != null) {
                        activityName = """
     
     topActivity:${focusActivity.javaClass.name}
     """.trimIndent()
                    }
                    DDMsgUtils.sendDDmsgByThread(
                        errorTrace + activityName,
                        "版本号：1.0.0" + throwable.message
                    )
                    throwable.printStackTrace()
                } catch (ignored: Throwable) {
                }
            }
        }
        // Third-party SDKs are launched only after consent has been stored; with no consent they
        // are not launched here.
        isAgree = PreferencesUtil.getBoolean(this, "agreePrivacy", false)
        if (isAgree) {
            ThirdPartSdkLauncher.launch(this)
        }
        GPSWatcher.init(this)
        //定时策略应用
        RulesServiceHandler.instance.startAllTask()
    }

    override fun getAPPConfig() {

        // Asks only for config changed since the last stored update time, with no toast or dialog.
        // On success a null result is stored as an empty list, and the rows are inserted before
        // GlobalConfig, the area rules and the image host read them, so this order matters.
        HttpCall<List<AppConfig>>(null, this) {
            api {
                CommonModel().getConfigNew(
                    AppConfigApi.getLastUpdateTime()
                )
            }
            showToast { false }
            showDialog { false }
            success {
                AppConfigApi.insertAll(it ?: emptyList())
                GlobalConfig.update()
                RulesServiceHandler.instance.reInitAreaIfNeed()
                AppEnvironment.setImageHost(AppConfigApi.getString("image_url"))
            }
        }

    }

    override fun loginOut() {
        // Works on a copy so that later changes to the base list do not affect either loop.
        val activityList = ArrayList(activityList)
        var sawLogin = false
        for (activity in activityList) {
            if (activity is LoginActivity) {
                sawLogin = true
            }
        }
        // A login screen is started from the focused activity only if none is open. Then every
        // other activity is finished and the user is logged out last.
        if (!sawLogin) {
            val focusActivity = focusActivity
            focusActivity?.startActivity(Intent(focusActivity, LoginActivity::class.java))
        }

        for (activity in activityList) {
            if (activity !is LoginActivity) {
                activity.finish()
            }
        }
        IUser.logout()
    }


    override fun getConfigBaseUrl(): String = AppEnvironment.urlHost

    override fun interceptors(): List<Interceptor> {
        val logger = HttpLoggingInterceptor()
        //Can be Level.BASIC Level.HEADERS,日志等级
        logger.level = HttpLoggingInterceptor.Level.BODY
        // replace the private logger so output goes through logE
        val declaredField = logger.javaClass.getDeclaredField("logger")
        // The field is private, so access has to be opened before it can be set.
        declaredField.isAccessible = true
        declaredField[logger] = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                message.logE()
            }
        }

        // OkHttp runs application interceptors in list order, so the logger sees the headers that
        // HeaderInterceptor adds.
        return listOf(HeaderInterceptor(), logger)
    }

    override fun networkInterceptors(): List<Interceptor> = emptyList()

    /**
     * Gives an empty string when the current user has no id.
     */
    override val userId: String
        get() = IUser.current.userId ?: ""

    override fun getOSSBucket(): String =
        AppEnvironment.OSSBucket

    override fun getOSSScreatBucket(): String =
        AppEnvironment.OSSScreatBucket
}
