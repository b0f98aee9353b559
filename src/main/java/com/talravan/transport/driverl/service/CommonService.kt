/*
 * Declares shared lookup endpoints: app configuration, dictionaries, areas, goods types and names,
 * vehicle types, organization list and detail, reverse geocoding, picture saving, and upload
 * authorization and rules. List-style calls return BeanResult of a List, while detail calls return
 * a single bean. Map parameters become the request body, and @FormUrlEncoded calls carry one
 * caller-serialized string in jsonParamete. The two reverse-geocoding calls take the same kind of
 * Map but return different beans, GisGeocodeResult and AMapGeocodeResult, so the caller's choice
 * of method fixes the result shape.
 */
package com.talravan.transport.driverl.service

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
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * JvmSuppressWildcards keeps the Map<String, Any> body parameters free of Java wildcards when
 * Retrofit inspects them.
 */
@JvmSuppressWildcards
interface CommonService {

    /**
     * The result is a List of AppConfig entries rather than a single config object, so callers
     * pick entries out of the list.
     */
    @POST("vctapp/app/config/getConfigNew")
    suspend fun appConfig(@Body config: Map<String, Any>): BeanResult<List<AppConfig>>

    @POST("vctapp/dict/appdict")
    suspend fun dictList(@Body dict: Map<String, Any>): BeanResult<List<BeanDict>>

    /**
     * This call and the goods, vehicle-type and organization calls below all follow the same
     * pattern: one jsonParamete string in, and BeanResult wrapping a list or bean out.
     */
    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/getallareabymodifytimerepository")
    suspend fun areaList(@Field("jsonParamete") jsonStr: String): BeanResult<List<BeanAddressArea>>

    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/findpcgoodstype")
    suspend fun gsTypeList(@Field("jsonParamete") jsonStr: String): BeanResult<List<BeanGoodsType>>

    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/getgsname")
    suspend fun gsNameList(@Field("jsonParamete") jsonStr: String): BeanResult<List<BeanGoodsName>>

    @FormUrlEncoded
    @POST("vescort/basedata/apiaction/getvehicletype")
    suspend fun vehicleTypeList(@Field("jsonParamete") jsonStr: String): BeanResult<List<BeanVehicleType>>

    @FormUrlEncoded
    @POST("vescort/company/companyInfoAction/listqinxincompany")
    suspend fun queryOrgList(@Field("jsonParamete") jsonStr: String): BeanResult<List<BeanOrgName>>

    /**
     * Returns a single OrgDetail, whereas queryOrgList returns a list of BeanOrgName.
     */
    @FormUrlEncoded
    @POST("vescort/company/companyInfoAction/getqinxincompany")
    suspend fun queryOrgDetail(@Field("jsonParamete") jsonStr: String): BeanResult<OrgDetail>

    /**
     * 逆地理编码请求数据
     */
    @POST("vctapp/app/tool/gis/adminregeo")
    suspend fun reGeo(@Body info: Map<String, Any>): BeanResult<GisGeocodeResult>

    /**
     * 逆地理编码请求数据
     */
    @POST("vctapp/app/tool/uni/reverseGeocode")
    suspend fun reGeoGd(@Body info: Map<String, Any>): BeanResult<AMapGeocodeResult>

    /**
     * Form-encoded like the lookups above. The result is a BeanOssUrl bean instead of a list.
     */
    @FormUrlEncoded
    @POST("vescort/uc/ucUserAuthInfoAction/savepicture.app")
    suspend fun savePic(@Field("jsonParamete") jsonStr: String): BeanResult<BeanOssUrl>

    /**
     * 新的阿里云 oss 获取上传授权
     */
    @POST("vctapp/oss/uploadauth")
    suspend fun ossUploadAuth(@Body params: Map<String, Any>): BeanResult<StsToken>

    /**
     * 文件上传规则
     */
    @FormUrlEncoded
    @POST("vescort/oss/ossUploadRuleFileAction/getFileRule")
    suspend fun getFileRule(@Field("jsonParamete") jsonParamete: String): BeanResult<BeanFileRule>
}
