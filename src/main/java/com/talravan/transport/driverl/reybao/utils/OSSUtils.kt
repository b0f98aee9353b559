/*
 * Uploads local files to Alibaba Cloud OSS using temporary STS credentials from the backend. Each
 * upload first asks the server for a token, host and save path through CommonModel.ossUploadAuth.
 * It then builds or reuses the shared OSS client, puts the file asynchronously and reports the
 * outcome through a callback. Public uploads return a cache-busted URL, while private uploads go
 * to a separate bucket and register the file with savePic before reporting. The client, its
 * creation time and the last save path are singleton state shared by both upload paths.
 */
package com.talravan.transport.driverl.reybao.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.talravan.transport.driverl.bean.BeanOssUrl
import com.talravan.transport.driverl.bean.StsToken
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.app.AppEnvironment
import java.io.File
import org.joda.time.DateTime

//本代码与Application的生命周期相同
object OSSUtils {

    /**
     * Shared client that both upload paths reuse until ensureOssInstanceCreate replaces it.
     */
    private var oss : OSS? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock millis when the current client was built, or -1 before the first build.
     */
    private var validStartTime = -1L
    /**
     * Save path from the most recent token response, overwritten by every upload of either kind.
     */
    var ossSavePath : String? = null
        private set
    /**
     * The getter is re-evaluated on each read, but it is only read when a client is built, so a
     * changed debug host takes effect at the next rebuild.
     */
    private val endpoint: String get() = PreferencesUtil.getDebugHost().emptyOr("https://oss-cn-shenzhen.aliyuncs.com")!!



    /**
     * On success path is the full versioned URL and msg is empty; on failure path is empty and msg
     * carries the error text.
     */
    interface OssCallback {
        fun onResponse(success : Boolean, path : String, msg : String)
    }

    /**
     * Fetches the upload token with an empty type argument, uploads to the public bucket at
     * savePath + fileName, and calls back on the main thread in every outcome.
     */
    fun uploadFile(file: File, ossPath: String, seqCode :String, secondPath : String,  fileName : String, callback : OssCallback)
    {
        HttpCall<StsToken>(null, BaseApplication.ctx) {
            api {
                CommonModel().ossUploadAuth(ossPath, seqCode, secondPath, "")
            }

            success {
                // Must run before asyncPutObject so that oss is non-null when it is dereferenced
                // below.
                ensureOssInstanceCreate(it!!)
                val urlPrefix: String = it.host

                    val sp = it.ossSavePath
                    ossSavePath = sp
                    val path = sp+ fileName
                    val p = PutObjectRequest(AppEnvironment.OSSBucket,path, file.path)
                    //开始上传文件
                    oss!!.asyncPutObject(p, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {

                        override fun onSuccess(putObjectRequest: PutObjectRequest?, putObjectResult: PutObjectResult?) {
                            // The OSS SDK completes on a worker thread, so the result is posted to
                            // the main looper before the caller sees it.
                            mainHandler.post {
                                var url = urlPrefix+sp+ fileName
                                // This appends "?v=" plus the current time as yyyyMMddHHmmss, or
                                // "&v=" if the URL already has a query, so repeated uploads to one
                                // key give distinct URLs.
                                callback.onResponse(true,url+ if (url.contains("?")) "&v=" + DateTime.now().toString("yyyyMMddHHmmss") else "?v=" + DateTime.now().toString("yyyyMMddHHmmss"), "")
                            }
                        }

                        override fun onFailure(putObjectRequest: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                            mainHandler.post {
                                // Uses the client exception message, falls back to the service
                                // exception message, and uses an empty string if neither exists.
                                callback.onResponse(false, "", clientException?.message.emptyOr(serviceException?.message) ?: "")
                            }
                        }
                    })
            }

            // The token request failed, so no upload is attempted and the server message is passed
            // through.
            this.fail { data, code, msg ->
                callback.onResponse(false, "", msg)
            }
        }
    }

    //上传敏感信息的图片
    interface OssDataCallback {
        fun onResponse(success : Boolean, urlData : BeanOssUrl?, msg : String)
    }

    /**
     * Both HTTP calls run in the owner's lifecycleScope, and the result is the BeanOssUrl returned
     * by the registration call rather than the raw URL.
     */
    fun uploadPrivateFile(
        lifecycleOwner: LifecycleOwner,
        file: File,
        ossPath: String,
        seqCode: String,
        secondPath: String,
        fileName: String,
        callback : OssDataCallback
    ) {
        HttpCall<StsToken>(null, scope = lifecycleOwner.lifecycleScope) {
            api {
                CommonModel().ossUploadAuth(ossPath, seqCode, secondPath, "private")
            }
            success {
                ensureOssInstanceCreate(it!!)
                val urlPrefix: String = it.host

                val sp = it.ossSavePath
                ossSavePath = sp
                val path = sp + fileName
                // Private files go to a different bucket from uploadFile.
                val p = PutObjectRequest(AppEnvironment.OSSScreatBucket, path, file.path)
                //开始上传文件
                oss!!.asyncPutObject(p, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {

                    // Unlike the public path, success is not posted to mainHandler; the callback
                    // is fired from the follow-up HttpCall instead.
                    override fun onSuccess(putObjectRequest: PutObjectRequest?, putObjectResult: PutObjectResult?) {
                        var url = urlPrefix + sp + fileName
                        url += if (url.contains("?")) "&v=" + DateTime.now().toString("yyyyMMddHHmmss") else "?v=" + DateTime.now().toString("yyyyMMddHHmmss")
                        // 上传成功后把图片信息登记到服务端
                        HttpCall<BeanOssUrl>(null, scope = lifecycleOwner.lifecycleScope) {
                            api {
                                // If sp is null, the registration sends an empty save
                                // path while the URL text contains "null".
                                CommonModel().savePic(file.name, fileName, url, sp ?: "", file.length())
                            }
                            success {
                                callback.onResponse(true, it, "")
                            }

                            this.fail { data, code, msg ->
                                callback.onResponse(false, null, msg)
                            }
                        }
                    }

                    override fun onFailure(putObjectRequest: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        // If the owner is already destroyed, the failure is dropped and the
                        // callback is never invoked.
                        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            return
                        }
                        mainHandler.post {
                            callback.onResponse(false, null, clientException?.message.emptyOr(serviceException?.message) ?: "")
                        }
                    }
                })
            }

            this.fail { data, code, msg ->
                callback.onResponse(false, null, msg)
            }
        }
    }


    private fun ensureOssInstanceCreate(stsToken : StsToken) {
        // The client is rebuilt when absent or older than 3,500,000 ms. For example, a call made
        // 3,600,000 ms after a build rebuilds it. Within that window the client keeps the token
        // captured at its build, and any newer stsToken passed in is ignored.
        if (oss == null || (System.currentTimeMillis() - validStartTime) > 3500 * 1000) {
            val provider: OSSCredentialProvider = object : OSSFederationCredentialProvider() {
                override fun getFederationToken(): OSSFederationToken {
                    return OSSFederationToken(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken, stsToken.expiration)
                }
            }
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时
            conf.socketTimeout = 15 * 1000 // socket超时
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            // Timeouts are in milliseconds, so both are 15 seconds.
            conf.maxErrorRetry = 2 // 失败后最大重试次数

            oss = OSSClient(application, endpoint, provider, conf)
            validStartTime = System.currentTimeMillis()
        }
    }

}
