/*
 * Holds the server endpoint paths and web page addresses the app uses. Almost every entry is a
 * relative path with no host, starting with vctapp/, vescort/ or vctbot/. The one exception is
 * ROUTE_PAN, which is built from the private HOST. PROTOCOL, PRIVACY and ROUTE_PAN are var, so
 * they can be replaced at runtime. Every other entry is a const val, fixed at compile time.
 */
package com.talravan.transport.driverl.core.constants

/**
 * As a Kotlin object, this is a single instance. Its const vals are copied into each call site at
 * compile time, so editing one means rebuilding every module that reads it.
 */
object URLConstants {

    /**
     * Declared const, so any code that reads this flag gets the literal compiled in; flipping it
     * requires a rebuild.
     */
    const val DEBUG = false

    /**
     * This must stay declared above ROUTE_PAN. Properties initialize in declaration order, so a
     * later HOST would still be null when ROUTE_PAN is built, and ROUTE_PAN would start with
     * "null". The trailing slash lets paths be appended without adding one.
     */
    private val HOST = "https://www.escort-portal.example/h5/"

    /**
     * 协议
     */
    var PROTOCOL = "https://www.policy-site.example/xy/yhxy.html"

    /**
     * 隐私
     */
    var PRIVACY = "https://www.policy-site.example/xy/yszc.html"

    /**
     * 路线规划
     */
    var ROUTE_PAN = HOST + "vescort_h5/#/tdmap?btnShow=false&start=%s&end=%s"

    /**
     * 登陆 路径前段 vctapp
     */
    const val PWD_LOGIN = "vctapp/auth/passwordlogin"
    /**
     * This one and SEND_VERIFY_CODE share the vctapp prefix with the password login above.
     */
    const val VERIFY_CODE_LOGIN = "vctapp/auth/verifycodelogin"
    const val SEND_VERIFY_CODE = "vctapp/verify/sendVerificationCode"

    /**
     * 获取用户信息
     * vctapp
     */
    const val USER_INFO = "vctapp/helper/getHelperUserInfo"
    /**
     * Despite its name, this holds the getUserCertificateImprove path, not a user-info path.
     */
    const val ME_INFO = "vctapp/helper/getUserCertificateImprove"

    /**
     * 今日在途
     * vctapp
     */
    const val LIST_IN_TRANSIT = "vctapp/helper/waybill/listInTransit"

    /**
     * 查是否设置过密码
     * 路径前段 vescort
     */
    const val CHECK_SET_PWD = "vescort/app/login/whetherSetPassword"
    const val SET_PWD = "vescort/app/login/setPassword"
    /**
     * The ".app" suffix is part of the path itself and must be kept, as with SAVE_PIC.
     */
    const val FORGET_PWD = "vescort/app/login/forgetPassword.app"

    /**
     * 个人中心
     */
    /**
     * 认证进度
     */
    const val AUTH_PROGRESS = "vescort/app/businesscardaction/getProfileProgress"
    /**
     * 认证的结果
     */
    const val AUTH_RESULT = "vescort/uc/ucUserAuthInfoAction/getidauthresult"
    /**
     * 编辑认证信息
     */
    const val EDIT_AUTH_INFO = "vescort/uc/ucUserAuthInfoAction/editidentityauthinfo"
    /**
     * oss 文件上传
     */
    const val OSS_UPLOAD_AUTH = "vctapp/oss/uploadauth"
    /**
     * 保存图片
     */
    const val SAVE_PIC = "vescort/uc/ucUserAuthInfoAction/savepicture.app"
    /**
     * 获取oss 文件生成规则
     */
    const val GET_FILE_RULE = "vescort/oss/ossUploadRuleFileAction/getFileRule"
    /**
     * 退出登录
     */
    const val SIGN_OUT = "vescort/logout/userLogoutLogAction/logoutUser"

    /**
     * bug上传
     */
    const val APP_UPDATE_ERROR_UPLOAD = "vctbot/apk/error/upload"

    /**
     * 订单相关
     * 订单详情
     * vctapp
     */
    const val WAYBILL_DETAIL = "vctapp/waybillInfo/getWaybillDetail"
    /**
     * 订单列表
     * vctapp
     */
    const val WAYBILL_LIST = "vctapp/waybillInfo/findWaybillList"

    /**
     * 装货、卸货
     * vctapp
     */
    const val WAYBILL_LOAD = "vctapp/waybillLoad/saveWaybillLoad"
    /**
     * Loading and unloading go to separate controllers, waybillLoad and waybillUnload.
     */
    const val WAYBILL_UNLOAD = "vctapp/waybillUnload/saveWaybillUnload"

    //车辆相关
    /**
     * 车辆列表
     * vctapp
     */
    const val VEHICLE_LIST = "vctapp/vehicle/pageVehicleManage"
    /**
     * 车辆详情
     * vctapp
     */
    const val VEHICLE_DETAIL = "vctapp/vehicle/vehicleDetail"
    /**
     * 车辆保存或编辑
     * vescort
     */
    const val SAVE_VEHICLE = "vescort/basedata/apiaction/savevehicle"
    /**
     * 删除车辆
     * vescort
     */
    const val DELETE_VEHICLE = "vescort/basedata/apiaction/delvehicle"
    /**
     * 车辆类型列表
     * vescort
     */
    const val VEHICLE_TYPE_LIST = "vescort/basedata/apiaction/getvehicletype"
    /**
     * 行驶证
     * vescort
     */
    const val VEHICLE_CERTIFICATE = "vescort/basedata/apiaction/findVehicleCertificate"
    /**
     * This saves the document that VEHICLE_CERTIFICATE reads, under the same vescort prefix.
     */
    const val SAVE_VEHICLE_CERTIFICATE = "vescort/basedata/apiaction/vehiclePreservationCertificate"

    /**
     * 配置相关
     * vctapp
     */
    const val APP_CONFIG = "vctapp/app/config/getConfigNew"

    /**
     * 字典相关
     * vctapp
     */
    const val DICT_LIST = "vctapp/dict/appdict"

    /**
     * 获取省市区
     * vescort
     */
    const val AREA_LIST = "vescort/basedata/apiaction/getallareabymodifytimerepository"

    /**
     * 逆解析 高德
     */
    const val REGEO_GD = "vctapp/app/tool/uni/reverseGeocode"

    /**
     * 获取货物类型
     */
    const val GS_TYPE_LIST = "vescort/basedata/apiaction/findpcgoodstype"

    /**
     * 货物名称
     */
    const val GS_NAME_LIST = "vescort/basedata/apiaction/getgsname"

    /**
     * 开票抬头
     */
    const val PAYEE_LIST = "vescort/invoice/invoiceUserPayeeAction/listInvoiceUserPayee"
    const val SAVE_PAYEE = "vescort/invoice/invoiceUserPayeeAction/saveInvoiceUserPayee"
    const val DEL_PAYEE = "vescort/invoice/invoiceUserPayeeAction/delInvoiceUserPayee"
    /**
     * Unlike the other payee entries, this one is served under the vctapp prefix, not vescort.
     */
    const val CHECK_PAYEE = "vctapp/invoiceUserPayee/findUserPayeeDefaultFlag"

    /**
     * 企业信息列表、详情
     * vescort
     */
    const val QXB_ORG_LIST = "vescort/company/companyInfoAction/listqinxincompany"
    /**
     * This is the detail lookup for entries from the list endpoint above.
     */
    const val QXB_ORG_DETAIL = "vescort/company/companyInfoAction/getqinxincompany"

    /**
     * 用户资料 查询与保存
     * vctapp
     */
    const val QUERY_PROFILE = "vctapp/userSub/promptAndUpdateProfile"
    /**
     * Querying and saving the profile go to different controllers, userSub and userProfile.
     */
    const val SAVE_PROFILE = "vctapp/userProfile/addUserProfileInfo"

    /**
     * 逆解析，根据经纬度得到城市
     * vctapp
     */
    const val REGEO = "vctapp/app/tool/gis/adminregeo"

    /**
     * 修改人员信息 司机
     * vctapp
     */
    const val SAVE_HELPER_USER_INFO = "vctapp/helper/updateHelperUserInfo"

    /**
     * 获取人员信息，修改之前
     * vctapp
     */
    const val GET_DRIVER_INFO = "vctapp/userDriver/getUserDriver"
    /**
     * This is the save counterpart of GET_DRIVER_INFO, on the same userDriver controller.
     */
    const val SAVE_DRIVER_INFO = "vctapp/userDriver/saveUserDriver"

    /**
     * Each of these three reads one separate driver document from the vctapp helper controller.
     */
    const val GET_DRIVER_ID_INFO = "vctapp/helper/getUserDriverIdcard"
    const val GET_DRIVER_WORK_LIC_INFO = "vctapp/helper/getUserDriverQualificationCertLic"
    const val GET_DRIVER_LIC_INFO = "vctapp/helper/getUserDriverDriverLic"



}
