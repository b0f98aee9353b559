/*
 * Request body for completing the user profile. It holds one profile, one regular-cargo object and
 * one warehouse object, plus lists of regular routes, vehicles, qualifications, transport resource
 * types, main routes, business areas and other requirements. Every field is nullable and starts as
 * null, so only the parts that are set are filled in.
 */
package com.talravan.transport.driverl.bean

/**
 *    desc   : 完善信息 请求bean
 */
class PerfectInformationRequest {
    var userProfileDto //	信息
            : UserProfile? = null
    var userProfileOftenCargoDto //	常运货物对象
            : UserProfileOftenCargo? = null
    var userProfileOftenRouteDtoList //	常运路线对象
            : List<UserProfileOftenRoute>? = null
    var userProfileVehicleDtoList //	车辆对象
            : List<UserProfileVehicle>? = null
    var userProfileCarrierQualificationDtoList //	相关资质对象
            : List<UserProfileCarrierQualification>? = null
    var userProfileTransportationResourceDtoList //	车辆类型选择
            : List<UserProfileTransportationResource>? = null
    var userProfileMainRouteDtoList //	运输线路对象
            : List<UserProfileMainRoute>? = null
    var userProfileBusinessAreaDtoList //	业务区域对象
            : List<UserProfileBusinessArea>? = null
    var userProfileOtherRequireDtoList //	其他要求对象
            : List<UserProfileOtherRequire>? = null
    var userProfileWarehouseDto // 仓库
            : UserProfileWarehouse? = null
}
