/*
 * Holds one geocoded address split into administrative levels, and can shorten its formatted
 * address by removing the province, city and district names from its start.
 */
package com.talravan.transport.driverl.bean

data class AMapGeocodeResult(
    var formattedAddress:String?,    //人性化结构化地址
    var country:String?,                //国家
    var township:String?,               //乡镇或者街道
    var citycode:String?,       //城市编码
    var adcode:String?,         //区域编码
    var towncode:String?,       //街道编号
    var province:String?,             //省份名称
    var provinceId:String?,
    var city:String?,                  //城市名
    var cityId:String?,
    var district:String?,            //区县名称
    var districtId:String?,
    var lnglat:String?,        //经纬度
    var street:String?,              //街道信息
    var number:String?            //门牌信息
) {

    /**
     * 简化地址描述
     */
    fun simplifyFormattedAddress () {
        // Prefixes are removed in province, city, district order, each only if it still leads the
        // text; null levels are skipped. For example, province "A", city "B" and "ABC road" give
        // "C road".
        this.province?.let {
            if (this.formattedAddress?.startsWith(it) == true) {
                this.formattedAddress = this.formattedAddress!!.substring(it.length)
            }
        }
        this.city?.let {
            if (this.formattedAddress?.startsWith(it) == true) {
                this.formattedAddress = this.formattedAddress!!.substring(it.length)
            }
        }
        this.district?.let {
            if (this.formattedAddress?.startsWith(it) == true) {
                this.formattedAddress = this.formattedAddress!!.substring(it.length)
            }
        }
    }

}
