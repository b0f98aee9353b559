/*
 * Uploads local files to object storage with short-lived credentials fetched from the backend, and
 * shrinks images before upload. Each upload asks the service for an auth token, rebuilds the
 * shared storage client when needed, puts the file under the returned save path, and builds its
 * URL with a timestamp query. The private path also registers the stored file with the backend and
 * returns that record. The client, its token and its build time sit in the companion object, so
 * every instance shares them.
 */
package com.talravan.transport.driverl.model

import android.content.ContextWrapper
import android.os.Environment
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravan.transport.driverl.bean.BeanOssUrl
import com.talravan.transport.driverl.bean.StsToken
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.base.BaseModel
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.service.CommonService
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

open class FileUploadModel : BaseModel() {

    private val commonService by lazy {
        APIRequest.getInstance().create(CommonService::class.java)
    }

    /***
     * 上传文件 公有
     */
    suspend fun uploadFilePublic(file: File, firstPath: String, secondSeqCode: String = "", secondPath: String = "", imgRulName: String? = null): String? {
        val bean = ossUploadAuth(firstPath, secondSeqCode, secondPath, "")
        if (null != bean.proData) {
            val data = bean.proData!!
            // Must run before the oss!! below, since it is what leaves oss non-null.
            ensureOssInstanceCreate(data)
            val uploadName = imgRulName ?: file.name
            // The pieces are joined with no separator added, so any slashes must already be in
            // host and ossSavePath.
            val url = "${data.host}${data.ossSavePath}$uploadName"
            val put = PutObjectRequest(application.getOSSBucket(), "${data.ossSavePath}$uploadName", file.path)
            // putObject is the SDK's blocking call and throws on failure, so an upload error
            // leaves this suspend function as an exception rather than a null.
            oss!!.putObject(put)
            // Appends v= with the current time as yyyyMMddHHmmss, using & when the URL already has
            // a query and ? otherwise; host "h/", path "p/" and name "x.jpg" give "h/p/x.jpg?v="
            // plus 14 digits.
            return "$url${if (url.contains("?")) "&v=${DateTime.now().toString("yyyyMMddHHmmss")}" else "?v=${DateTime.now().toString("yyyyMMddHHmmss")}"}"
        }
        // Reached when the auth response carries no proData; nothing is uploaded.
        return null
    }

    /***
     * 上传文件
     */
    suspend fun uploadFilePrivate(file: File, firstPath: String, secondSeqCode: String = "", secondPath: String = "", imgRulName: String? = null): BeanOssUrl? {
        // Differs from the public path only in the type sent here and the bucket getter used
        // below.
        val bean = ossUploadAuth(firstPath, secondSeqCode, secondPath, "private")
        if (null != bean.proData) {
            val data = bean.proData!!
            ensureOssInstanceCreate(data)
            val uploadName = imgRulName ?: file.name
            val url = "${data.host}${data.ossSavePath}$uploadName"
            // The versioned URL, not the bare one, is what savePic records as fileStorePath.
            val imgUrl = "$url${if (url.contains("?")) "&v=${DateTime.now().toString("yyyyMMddHHmmss")}" else "?v=${DateTime.now().toString("yyyyMMddHHmmss")}"}"
            val put = PutObjectRequest(application.getOSSScreatBucket(), "${data.ossSavePath}$uploadName", file.path)
            oss!!.putObject(put)
            // The object is already stored at this point, so a null proData from savepicture still
            // leaves the upload in the bucket.
            return savePic(
                    fileOriName = file.name,
                    fileStoreName = uploadName,
                    fileStorePath = imgUrl,
                    fileStoreCatalog = data.ossSavePath ?: "",
                    fileSize = file.length()
            ).proData
        }
        return null
    }

    private suspend fun ossUploadAuth(firstPath: String, secondSeqCode: String, secondPath: String, type: String): BeanResult<StsToken> {
        // Returns the whole BeanResult; callers look only at proData.
        return commonService.ossUploadAuth(
                formatMap(
                        "uploadauth", mapOf(
                        "firstPath" to firstPath,
                        "secondSeqCode" to secondSeqCode,
                        "secondPath" to secondPath,
                        "type" to type
                )
                )
        )
    }

    private suspend fun savePic(fileOriName: String, fileStoreName: String, fileStorePath: String, fileStoreCatalog: String, fileSize: Long): BeanResult<BeanOssUrl> {
        return commonService.savePic(
                formData(
                        "savepicture", mapOf(
                        "fileOriName" to fileOriName,
                        "fileStoreName" to fileStoreName,
                        "fileStorePath" to fileStorePath,
                        "fileStoreCatalog" to fileStoreCatalog,
                        "fileType" to "",
                        "fileSize" to fileSize
                )
                )
        )
    }

    private fun ensureOssInstanceCreate(data: StsToken) {
        // Rebuild the client when none exists, the token differs, or the cached one is older than about 58 minutes
        if (oss == null || ossSecurityToken != data.securityToken || System.currentTimeMillis() - validStartTime > 3_500_000L) {
            // The provider hands the SDK the fields captured from this token, so the client only
            // ever uses credentials from the auth call that built it.
            val cp = object : OSSFederationCredentialProvider() {
                override fun getFederationToken(): OSSFederationToken? {
                    return OSSFederationToken(data.accessKeyId, data.accessKeySecret, data.securityToken, data.expiration)
                }
            }
            val cf = ClientConfiguration()
            cf.connectionTimeout = 15 * 1000
            cf.socketTimeout = 15 * 1000
            // At most 5 concurrent requests, each retried up to 2 times, with 15-second connect
            // and socket timeouts.
            cf.maxConcurrentRequest = 5
            cf.maxErrorRetry = 2
            oss = OSSClient(application, endpoint, cp, cf)
            validStartTime = System.currentTimeMillis()
            // Storing the token lets the next call skip the rebuild when the backend returns the
            // same credentials.
            ossSecurityToken = data.securityToken
        }
    }

    companion object {
        /**
         * Re-read on each client build, so a changed debug-host preference applies at the next
         * rebuild.
         */
        private val endpoint: String get() = PreferencesUtil.getDebugHost().emptyOr("https://oss-cn-shenzhen.aliyuncs.com")!!
        /**
         * The client and its start time are shared by every instance, so a client built for one
         * call is reused by later calls with the same token until it ages out.
         */
        private var oss: OSS? = null
        private var validStartTime: Long = -1
        private var ossSecurityToken: String? = null
    }

    /***
     * 图片压缩
     */
    suspend fun compress(origin: File): File {
        // The listener resumes the coroutine once, through either onSuccess or onError.
        return suspendCancellableCoroutine {
            Luban.with(application)
                    .load(origin)
                    .ignoreBy(200)
                    .setTargetDir(zipImagePath)
                    .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File) {
                            it.resume(file)
                        }

                        override fun onError(throwable: Throwable) {
                            // Falls back to the original file, so callers get a usable file even
                            // when compression fails.
                            it.resume(origin)
                        }
                    }).launch()
        }
    }

    val zipImagePath: String
        get() {
            // The !! throws if the external pictures directory is unavailable; the directory is
            // created on any access that finds it missing.
            val dataPath = ContextWrapper(BaseApplication.ctx).getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/Luban/image/"
            val imgPath = File(dataPath)
            if (!imgPath.exists()) {
                imgPath.mkdirs()
            }
            return dataPath
        }
}
