/*
 * Groups string constants under one object so callers refer to each key by a named member instead
 * of a literal. Since every member is a const val, its string is inlined into each caller at
 * compile time, so changing a value requires rebuilding the code that uses it.
 */
package com.talravan.transport.driverl.reybao.constants

/**
 * Each value is distinct, so no two members name the same key.
 */
object DictType {
    const val 货物名称 = "APP_GOODS_NAME"
    const val 特殊要求 = "RELEASE_GS_SPECIAL_REMARK"
    const val 货物包装 = "GOODS_PACKAGE"
    const val 用车类型 = "USE_VC_TYPE"
    const val 用车长度 = "USE_VC_LENGTH"
    const val 罐体功能 = "TANK_FUNCTION"
    const val 罐体体积 = "TANK_VOLUME"
    const val 装卸方式 = "LOAD_SOURCE_CODE"
    const val 结算方式 = "CARRIER_SETTLE_TYPE"
    const val 运费单价单位 = "EXPEND_FREIGHT_UNIT_PRICE_UNIT"
    const val 货源标签图片 = "GS_LABEL_ICON"
    const val 货源类型标签 = "GS_SOURCE_LABEL"
    const val 车挂类型 = "PROFILE_VEHICLE_CERTIFICATE_TYP"
    const val 承运资质 = "CARRIER_QUALIFICATION"
    const val 用户信息角色logo = "UC_MASTER_LOGO"
    const val 退款原因 = "COFFER_REFUND_APPLY_TYPE"
    const val 空车上报推荐城市 = "HOT_DEST_AREA"
    const val 通讯录_用户角色_全部 = "APP_UA_UC_TYPE"
    const val 订金退款原因 = "DEPOSIT_REFUND_REASON"
    const val 承载货物类型 = "VEHICLE_RECEIVE_ID"
    const val 适装货源 = "SUITABLE_SOURCE"
    const val 订阅提醒频次设置 = "SUB_ROUTE_GS_REMINDER_FREQUENCY"
    const val 档案职位 = "PROFILE_POST"
    const val 排放标准 = "PROFILE_EMISSION"
    const val 其他业务 = "PROFILE_OTHER_REQUIRE"
    const val 档案仓储资质 = "PROFILE_STORAGE_CREDENTIAL"
    const val 档案仓储类型 = "PROFILE_STORAGE_TYPE"
    const val 反馈司机类型 = "REPORT_TRA_ROLE_TYPE"
    const val 意向类型 = "INTENTI_FEEDBACK_TYPE"

}
