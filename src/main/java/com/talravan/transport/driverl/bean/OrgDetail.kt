package com.talravan.transport.driverl.bean

/**
 *    desc   : 企业认证 查询到的企业信息
 */
class OrgDetail : BeanOrgName() {
    var econKind: String? = null // 企业性质
    var econKindCode: String? = null // 企业性质 国标代码
    var registCapi: String? = null // 注册资本
    var currencyUnit: String? = null // 货币单位
    var typeNew: String? = null // 所属企业类型
    var categoryNew: String? = null // 所属企业门类
    /**
     * A null list and an empty list are different values here, so check for both.
     */
    var historyNames: List<String>? = null // 历史名称
    var address: String? = null // 住所地址
    var scope: String? = null // 经营范围
    var termStart: String? = null // 营业期限起始时间
    var termEnd: String? = null // 营业期限结束时间
    var belongOrg: String? = null // 登记机关
    var endDate: String? = null // 注销日期
    var checkDate: String? = null // 核准日期
    var status: String? = null // 登记状态
    /**
     * Carries the same comment as status, so read both when checking registration state.
     */
    var newStatus: String? = null // 登记状态
    var orgNo: String? = null // 组织机构代码
    var districtCode: String? = null // 行政区划代码
    var actualCapi: String? = null // 实缴资本
    var domain: String? = null // 官网
    var tags: List<String>? = null // 企业标签
    var revokeReason: String? = null // 注销原因
    var revokeDate: String? = null //  注销日期
}
