/*
 * Wraps the vehicle endpoints of a driver app: paged vehicle list, delete, certificate lookup,
 * detail, and certificate save. Each method builds its request with formatMap or formData from an
 * action name and a parameter map, then calls the matching VehicleService method. Saving
 * certificates first settles each of five photos one after another, keeping, clearing or
 * compressing and uploading it, and writes the resulting url and id into the BeanUpCertificate.
 * Only after that does it send the whole bean as JSON, so the save request carries the new ids.
 */
package com.talravan.transport.driverl.model

import com.google.gson.Gson
import com.talravan.transport.driverl.bean.BeanOssUrl
import com.talravan.transport.driverl.bean.BeanUpCertificate
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.VehicleService
import java.io.File

class VehicleModel : FileUploadModel() {

    /**
     * Built on the first call through APIRequest's singleton, then reused by every method of this
     * model.
     */
    private val vehicleService: VehicleService by lazy {
        APIRequest.getInstance().create(VehicleService::class.java)
    }

    /**
     *
     * 我的车辆列表
     */
    suspend fun vehicleList(pageNo: Int, pageSize: Int) = vehicleService.vehicleList(
        formatMap(
            "pageVehicleManage", mapOf(
                "pageNo" to pageNo, "pageSize" to pageSize
            )
        )
    )

    /**
     *
     * 删除车辆信息
     */
    suspend fun deleteVehicle(vid: String) = vehicleService.deleteVehicle(
        formData(
            "delvehicle", mapOf(
                "vid" to vid
            )
        )
    )

    /**
     *
     * 获取车辆证件信息
     */
    suspend fun vehicleCertificate(vid: String) = vehicleService.vehicleCertificate(
        formData(
            "findVehicleCertificate", mapOf(
                "vehicleId" to vid
            )
        )
    )


    /**
     *
     * 车辆详情
     */
    suspend fun vehicleDetail(vid: String) = vehicleService.vehicleDetail(
        formatMap(
            "vehicleDetail", mapOf(
                "vid" to vid, "empowerFlag" to 0
            )
        )
    )

    /**
     *
     *  修改车辆证件信息
     */
    suspend fun saveVehicleCertificate(
        data: BeanUpCertificate,
        orgDriverCardPath: String?,
        ruleDriveCard: String?,
        orgDriverGuaPath: String?,
        ruleDriveGua: String?,
        orgRouteCardPath: String?,
        ruleRouteCard: String?,
        orgRouteGuaPath: String?,
        ruleRouteGua: String?,
        orgManCarPath: String?,
        rulePeopleCar: String?,
    ): BeanResult<Any> {
        // Scratch holders shared by all five photo blocks; each block assigns them before reading,
        // so no value leaks from one photo into the next.
        var image: File?
        var res: BeanOssUrl?
        if (orgDriverCardPath != null) {
            //若当前url是http开头，说明图片未修改
            if (!orgDriverCardPath.startsWith("http")) {
                image = compress(File(orgDriverCardPath))
                // If compression gives no file, the photo is cleared rather than keeping the old
                // value.
                if (image == null) {
                    data.drivingLicensePositiveUrl = null
                    data.drivingLicensePositive = null
                } else {
                    // Uploads suspend one after another, so five new photos mean five sequential
                    // uploads before the save request starts.
                    res = uploadFilePrivate(
                        image,
                        "vehicleImage",
                        data.vechicleId,
                        "PATHII",
                        ruleDriveCard
                    )
                    // A null upload result sets both url and id to null, which clears this photo
                    // in the saved bean.
                    data.drivingLicensePositiveUrl = res?.url
                    data.drivingLicensePositive = res?.id?.toString()
                }
            }
        } else {
            // A null path means the photo was removed, so both its url and id are cleared.
            data.drivingLicensePositiveUrl = null
            data.drivingLicensePositive = null
        }


        // Same three outcomes as the driving licence photo: a null path clears, an "http" path
        // keeps, and any other path is compressed and uploaded with ruleDriveGua.
        if (orgDriverGuaPath == null) {
            data.trailerDrivingLicensePositiveUrl = null
            data.trailerDrivingLicensePositive = null
        } else {
            if (!orgDriverGuaPath.startsWith("http")) {
                image = compress(File(orgDriverGuaPath))
                if (image == null) {
                    data.trailerDrivingLicensePositiveUrl = null
                    data.trailerDrivingLicensePositive = null
                } else {
                    res = uploadFilePrivate(
                        image,
                        "vehicleImage",
                        data.vechicleId,
                        "PATHII",
                        ruleDriveGua
                    )
                    data.trailerDrivingLicensePositiveUrl = res?.url
                    data.trailerDrivingLicensePositive = res?.id?.toString()
                }
            }
        }


        // Road transport certificate photo, handled the same way as the photos above, with
        // ruleRouteCard.
        if (orgRouteCardPath == null) {
            data.roadTransportationUrl = null
            data.roadTransportation = null
        } else {
            if (!orgRouteCardPath.startsWith("http")) {
                image = compress(File(orgRouteCardPath))
                if (image == null) {
                    data.roadTransportationUrl = null
                    data.roadTransportation = null
                } else {
                    res = uploadFilePrivate(
                        image,
                        "vehicleImage",
                        data.vechicleId,
                        "PATHII",
                        ruleRouteCard
                    )
                    data.roadTransportationUrl = res?.url
                    data.roadTransportation = res?.id?.toString()
                }
            }
        }


        // Trailer road transport photo, handled the same way, with ruleRouteGua.
        if (orgRouteGuaPath == null) {
            data.trailerRoadTransportationUrl = null
            data.trailerRoadTransportation = null
        } else {
            if (!orgRouteGuaPath.startsWith("http")) {
                image = compress(File(orgRouteGuaPath))
                if (image == null) {
                    data.trailerRoadTransportationUrl = null
                    data.trailerRoadTransportation = null
                } else {
                    res = uploadFilePrivate(
                        image,
                        "vehicleImage",
                        data.vechicleId,
                        "PATHII",
                        ruleRouteGua
                    )
                    data.trailerRoadTransportationUrl = res?.url
                    data.trailerRoadTransportation = res?.id?.toString()
                }
            }
        }

        // Person-with-vehicle photo, handled the same way, with rulePeopleCar.
        if (orgManCarPath == null) {
            data.peopleCarPhotoUrl = null
            data.peopleCarPhoto = null
        } else {
            if (!orgManCarPath.startsWith("http")) {
                image = compress(File(orgManCarPath))
                if (image == null) {
                    data.peopleCarPhotoUrl = null
                    data.peopleCarPhoto = null
                } else {
                    res = uploadFilePrivate(
                        image,
                        "vehicleImage",
                        data.vechicleId,
                        "PATHII",
                        rulePeopleCar
                    )
                    data.peopleCarPhotoUrl = res?.url
                    data.peopleCarPhoto = res?.id?.toString()
                }
            }
        }
        // The bean is serialized only after all five photo blocks have run, so the JSON holds the
        // freshly uploaded urls and ids together with any cleared or kept values.
        return vehicleService.saveVehicleCertificate(
            formData(
                "vehiclePreservationCertificate", mapOf(
                    "jsonData" to Gson().toJson(data),
                )
            )
        )
    }

}
