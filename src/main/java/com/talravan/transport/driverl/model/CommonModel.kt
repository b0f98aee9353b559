/*
 * Wraps shared backend lookups and file calls as suspend functions that each build a parameter map
 * keyed by an action name and pass it to the matching CommonService method. Each method feeds its
 * map through either formData or formatMap from BaseModel, and returns the service's BeanResult
 * directly without inspecting it. The only state is the lazily created service, so no method
 * depends on another having been called first. Both reverse-geocoding calls send longitude before
 * latitude with a GCJ02 tag, so lat 30.5 and lng 114.3 become "114.3,30.5".
 */
package com.talravan.transport.driverl.model

import com.talravan.transport.driverl.bean.AMapGeocodeResult
import com.talravan.transport.driverl.bean.AppConfig
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.bean.BeanFileRule
import com.talravan.transport.driverl.bean.BeanGoodsName
import com.talravan.transport.driverl.bean.BeanGoodsType
import com.talravan.transport.driverl.bean.BeanOrgName
import com.talravan.transport.driverl.bean.BeanOssUrl
import com.talravan.transport.driverl.bean.BeanVehicleType
import com.talravan.transport.driverl.bean.GisGeocodeResult
import com.talravan.transport.driverl.bean.OrgDetail
import com.talravan.transport.driverl.bean.StsToken
import com.talravan.transport.driverl.core.base.BaseModel
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.CommonService

/**
 * Holds no data of its own; each method is a single request whose success or failure is left for
 * the caller to read from the returned BeanResult.
 */
class CommonModel : BaseModel() {

    /**
     * Built on first use, so constructing a CommonModel does not touch APIRequest, and each
     * CommonModel instance keeps its own service object.
     */
    private val commonService by lazy {
        APIRequest.getInstance().create(CommonService::class.java)
    }

    /**
     * The keyword and paging values go to the server unchanged; this method does not check page
     * bounds or trim the keyword.
     */
    suspend fun queryOrgList(
        keyword: String,
        pageNo: Int,
        pageSize: Int
    ): BeanResult<List<BeanOrgName>> =
        commonService.queryOrgList(
            formData(
                "listqinxincompany", mapOf(
                    "keyword" to keyword,
                    "pageSize" to pageSize,
                    "pageNo" to pageNo
                )
            )
        )

    /**
     * Sends the keyword under the same key as queryOrgList but with a different action, and
     * expects a single OrgDetail rather than a list.
     */
    suspend fun queryOrgDetail(keyword: String): BeanResult<OrgDetail> =
        commonService.queryOrgDetail(formData("getqinxincompany", mapOf("keyword" to keyword)))

    /**
     * The rule code is passed through as given, so an unknown code is reported only in the
     * server's result.
     */
    suspend fun getFileRule(ruleCode: String): BeanResult<BeanFileRule> =
        commonService.getFileRule(formData("getFileRule", mapOf("ruleCode" to ruleCode)))

    /**
     * The empty map means the action name alone picks the data; no filter or paging is sent.
     */
    suspend fun gsNameList(): BeanResult<List<BeanGoodsName>> =
        commonService.gsNameList(formData("getgsname", emptyMap()))

    suspend fun gsTypeList(): BeanResult<List<BeanGoodsType>> =
        commonService.gsTypeList(formData("findpcgoodstype", emptyMap()))

    /**
     * Unlike most calls here it goes through formatMap, so changing the helper also changes how
     * this request is built.
     */
    suspend fun dictList(startTime: String): BeanResult<List<BeanDict>> =
        commonService.dictList(
            formatMap(
                "appdict", mapOf(
                    "startTime" to startTime
                )
            )
        )

    /**
     * Takes no arguments; like gsNameList, only the action name is sent.
     */
    suspend fun vehicleTypeList(): BeanResult<List<BeanVehicleType>> =
        commonService.vehicleTypeList(formData("getvehicletype", emptyMap()))

    /**
     * The caller's modifyTime is sent under the key "startTime", so the server sees the same key
     * name as dictList and getConfigNew.
     */
    suspend fun areaList(modifyTime: String): BeanResult<List<BeanAddressArea>> =
        commonService.areaList(
            formData(
                "getallareabymodifytimerepository",
                mapOf("startTime" to modifyTime)
            )
        )

    /**
     * The caller supplies the stored file's name, path, catalog and size, while fileType is fixed
     * here and not taken from any argument.
     */
    suspend fun savePic(
        fileOriName: String,
        fileStoreName: String,
        fileStorePath: String,
        fileStoreCatalog: String,
        fileSize: Long
    ): BeanResult<BeanOssUrl> =
        commonService.savePic(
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

    /**
     * Calls the service's appConfig method, so the Kotlin method name and the service method name
     * differ.
     */
    suspend fun getConfigNew(startTime: String): BeanResult<List<AppConfig>> =
        commonService.appConfig(
            formatMap(
                "getConfigNew", mapOf(
                    "startTime" to startTime
                )
            )
        )

    // 逆向地理编码
    suspend fun reGeo(
        lat: Double,
        lng: Double,
        level: Int,
    ): BeanResult<GisGeocodeResult> =
        commonService.reGeo(
            formatMap(
                "adminregeo", mapOf(
                    "lnglat" to "$lng,$lat",
                    "type" to "GCJ02",
                    "level" to level
                )
            )
        )

    // 高德逆向地理编码
    suspend fun reGeoGd(
        lat: Double,
        lng: Double,
    ): BeanResult<AMapGeocodeResult> =
        commonService.reGeoGd(
            formatMap(
                "reverseGeocode", mapOf(
                    "lnglat" to "$lng,$lat",
                    "type" to "GCJ02"
                )
            )
        )

    //fetch oss sts token
    suspend fun ossUploadAuth(
        firstPath: String,
        secondSeqCode: String,
        secondPath: String,
        type: String
    ): BeanResult<StsToken> =
        commonService.ossUploadAuth(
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
