/*
 * Holds an organisation lookup result along with its registration details. Equality and hashing
 * use only name and id, and both handle null, so results that differ only in other fields count as
 * one.
 */
package com.talravan.transport.driverl.bean

open class BeanOrgName {

    var name: String? = null
    var id: String? = null
    var matchType: String? = null
    var matchItems: String? = null
    var creditNo: String? = null //统一社会信用代码
    var regNo: String? = null //工商注册号
    var operName: String? = null //法定代表人或经营者
    var startDate: String? = null //成立日期或注册日期
    var type: Int = 0


    override fun hashCode(): Int {
        return java.util.Objects.hash(name, id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val org = other as BeanOrgName
        if (name != org.name || id != org.id) {
            return false
        }


        return true
    }

}
