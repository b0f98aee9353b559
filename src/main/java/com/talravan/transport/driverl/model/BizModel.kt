/*
 * Wraps the driver app's business API calls. Each suspend method builds a request with formatMap
 * or formData, inherited from FileUploadModel, and sends it through a service created by
 * APIRequest. Methods that take image paths compress and upload local files first, then send the
 * resulting values in the save request. savePersonalInfo and meInfo also write results into
 * IUser.current and persist them with IUser.update.
 */
package com.talravan.transport.driverl.model

import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.bean.PerfectInformationRequest
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.AuthService
import com.talravan.transport.driverl.service.BizService
import com.talravan.transport.driverl.service.VehicleService
import java.io.File

// Biz Model层，用于业务

class BizModel : FileUploadModel() {
    /**
     * Each service is created from the shared APIRequest instance on first access, so nothing is
     * built until a method needs it.
     */
    private val bizService by lazy { APIRequest.getInstance().create(BizService::class.java) }
    private val vehicleService by lazy { APIRequest.getInstance().create(VehicleService::class.java) }
    private val authService by lazy { APIRequest.getInstance().create(AuthService::class.java) }

    // 新车辆信息
    suspend fun saveVehicle(dataJson: String) =
        bizService.saveVehicle(formData("savevehicle", mapOf("datajson" to dataJson)))

    // 保存基本资料
    suspend fun saveProfile(request: PerfectInformationRequest) =
        bizService.saveProfile(formatMap("addUserProfileInfo", request))

    // 修改个人资料
    suspend fun savePersonalInfo(path: String?, name: String?, companyName: String?): BeanResult<Any> {
        val headUrl =
            if (path == null) {
                IUser.current.headUrl
            } else if (path.startsWith("http")) {
                IUser.current.headUrl
            } else {
                val compressFile = compress(File(path))
                @Suppress("SENSELESS_COMPARISON")
                if (compressFile == null) {
                    IUser.current.headUrl
                } else {
                    // The value returned by the upload becomes headUrl in the save request below,
                    // so the upload must finish before the profile is saved.
                    uploadFilePublic(compressFile, "userLogo", "", "")
                }
            }

        val result = bizService.savePersonalInfo(
            formatMap(
                "updateHelperUserInfo", mapOf(
                    "profileId" to IUser.current.profileId,
                    "headUrl" to headUrl,
                    "nickName" to name,
                    "companyName" to companyName
                )
            )
        )
        // Local user state changes only when the save succeeds, and IUser.update runs after all
        // three fields are set, so they are persisted together.
        if (result.ok) {
            IUser.current.headUrl = headUrl
            IUser.current.nickName = name
            IUser.current.companyName = companyName
            IUser.update()
        }
        return result
    }

    // 保存司机信息，这一步包含了图片文件上传操作
    suspend fun saveUserDriver(
        driverId: String?,
        type: Int,
        driverName: String?,
        driverPhone: String?,
        idcardFrontPath: String?,
        idcardFrontRuleName: String?,
        idcardBackPath: String?,
        idcardBackRuleName: String?,
        driverLicPath: String?,
        driverLicRuleName: String?,
        qualificationCertLicPath: String?,
        qualificationCertLicRuleName: String?
    ): BeanResult<Any> {
        // All four images pass through the same three cases, one after another. A null path stays
        // null, a path starting with http is sent unchanged, and a local path is compressed and
        // uploaded under driverImage, with a null driverId passed as an empty string. This differs
        // from savePersonalInfo, where an http path keeps the old URL.
        val idcardFront =
            if (idcardFrontPath == null) {
                null
            } else if (idcardFrontPath.startsWith("http")) {
                idcardFrontPath
            } else {
                val compressFile =
                    compress(File(idcardFrontPath))
                @Suppress("SENSELESS_COMPARISON")
                if (compressFile == null) {
                    null
                } else {
                    uploadFilePublic(compressFile, "driverImage", driverId ?: "", "PATHII", idcardFrontRuleName)
                }
            }
        val idcardBack =
            if (idcardBackPath == null) {
                null
            } else if (idcardBackPath.startsWith("http")) {
                idcardBackPath
            } else {
                val compressFile =
                    compress(File(idcardBackPath))
                @Suppress("SENSELESS_COMPARISON")
                if (compressFile == null) {
                    null
                } else {
                    uploadFilePublic(compressFile, "driverImage", driverId ?: "", "PATHII", idcardBackRuleName)
                }
            }
        val driverLic =
            if (driverLicPath == null) {
                null
            } else if (driverLicPath.startsWith("http")) {
                driverLicPath
            } else {
                val compressFile =
                    compress(File(driverLicPath))
                @Suppress("SENSELESS_COMPARISON")
                if (compressFile == null) {
                    null
                } else {
                    uploadFilePublic(compressFile, "driverImage", driverId ?: "", "PATHII", driverLicRuleName)
                }
            }
        val qualificationCertLic =
            if (qualificationCertLicPath == null) {
                null
            } else if (qualificationCertLicPath.startsWith("http")) {
                qualificationCertLicPath
            } else {
                val compressFile =
                    compress(File(qualificationCertLicPath))
                @Suppress("SENSELESS_COMPARISON")
                if (compressFile == null) {
                    null
                } else {
                    uploadFilePublic(compressFile, "driverImage", driverId ?: "", "PATHII", qualificationCertLicRuleName)
                }
            }

        // Null image values are still placed in the map under their keys, and defaultFlag is
        // always 1 for this request.
        val map = formatMap(
            "saveUserDriver", mapOf(
                "driverId" to driverId,
                "type" to type,
                "driverName" to driverName,
                "driverPhone" to driverPhone,
                "idcardFront" to idcardFront,
                "idcardBack" to idcardBack,
                "driverLic" to driverLic,
                "qualificationCertLic" to qualificationCertLic,
                "defaultFlag" to 1
            )
        )

        // The server result is returned directly; unlike savePersonalInfo, nothing in IUser is
        // changed here.
        return bizService.saveUserDriver(map)
    }

    // 个人页面信息
    suspend fun meInfo(): BeanResult<MePageInfo> {
        // Up to three requests run in sequence: certificate info, then the user's profile, then
        // vehicle detail when a vehicle is linked.
        val result = bizService.meInfo(formatMap("getUserCertificateImprove", emptyMap<String, Any>()))
        val user = IUser.current
        val userInfo = authService.userInfo(formatMap("getHelperUserInfo", emptyMap<String, Any>()))
        // The fetched profile is merged into the current user and persisted whether or not the
        // certificate request above succeeded.
        user.complete(userInfo.proData)
        IUser.update()

        val data = result.proData
        // Vehicle detail is requested only when the certificate data carries a non-empty
        // vehicleId, and empowerFlag is fixed at 0.
        if (data != null && !data.vehicleId.isNullOrEmpty()) {
            val vehicleResult =
                vehicleService.vehicleDetail(
                    formatMap(
                        "vehicleDetail",
                        mapOf("vid" to data.vehicleId, "empowerFlag" to 0)
                    )
                )
            // The vehicle is attached to the same data object that sits inside result, so callers
            // receive it without a separate call.
            data.vehicle = vehicleResult.proData
        }

        return result
    }

    // 在途订单
    suspend fun queryRTWaybill() = bizService.queryRTWaybill(formatMap("listInTransit", emptyMap<String, Any>()))
}
