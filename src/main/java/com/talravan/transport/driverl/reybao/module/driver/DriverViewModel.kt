/*
 * Loads a driver's stored document image paths and the server's file-naming rules into mutable
 * fields, fetches ID, licence and work-licence details into LiveData for the page, and submits a
 * driver record. getDriverInfo and getDriverCardNameRule fill the shared path and rule fields that
 * saveUserDriver later reads. saveUserDriver sends whatever those fields hold when it is called,
 * so the loaders must finish first for it to send server values.
 */
package com.talravan.transport.driverl.reybao.module.driver

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.BeanFileRule
import com.talravan.transport.driverl.bean.BeanUserDriver
import com.talravan.transport.driverl.bean.DriverIdInfo
import com.talravan.transport.driverl.bean.DriverLicInfo
import com.talravan.transport.driverl.bean.DriverWorkLicInfo
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.BizModel
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.model.DriverModel

class DriverViewModel : BaseViewModel(){

    val driverModel = DriverModel()
    val bizModel = BizModel()
    val commonModel = CommonModel()

    //向页面提供数据
    val getDriverIdInfoOb = MutableLiveData<DriverIdInfo>()
    val getDriverLicInfoOb = MutableLiveData<DriverLicInfo>()
    val getDriverWorkLicInfoOb = MutableLiveData<DriverWorkLicInfo>()
    val saveUserDriverOb = MutableLiveData<Boolean>()
    val saveUserDriverOverOb = MutableLiveData<Boolean>()


    var idFrontPath: String? = null
    var idBackPath: String? = null
    var drivingLicPath: String? = null
    var workLicencePath: String? = null
    var driverId = ""
    /**
     * These rule names are the starting values that saveUserDriver sends if getDriverCardNameRule
     * has not replaced them.
     */
    var ruleIdFront = "idcardFront"
    var ruleIdBack = "idcardBack"
    var ruleDrivePage = "driveringLicence"
    var ruleBussCard = "workLicence"

    /**
     * 查询图片路径
     */
    fun getDriverInfo(){
        // This runs without a loading dialog or error toast, so the page shows nothing while it
        // loads and nothing if it fails.
        HttpCall<BeanUserDriver>(this) {

            // 关闭Loading对话框提示
            showDialog { false }
            // 不显示报错的Toast提示
            showToast { false }

            api { driverModel.getDriverInfo() }

            success {
                    // Because of the safe calls, a null response body sets all four paths to null.
                    idFrontPath = it?.idcardFront
                    idBackPath = it?.idcardBack
                    drivingLicPath = it?.driverLic
                    workLicencePath = it?.qualificationCertLic
            }

        }
    }

    fun getDriverIdInfo(){
        HttpCall<DriverIdInfo>(this) {
            api { driverModel.getDriverIdInfo() }
            success {
                getDriverIdInfoOb.value = it
            }
        }
    }

    fun getDriverLicInfo(){
        HttpCall<DriverLicInfo>(this) {
            api { driverModel.getDriverLicInfo() }
            success {
                getDriverLicInfoOb.value = it
            }
        }
    }

    fun getDriverWorkLicInfo(){
        HttpCall<DriverWorkLicInfo>(this) {
            api { driverModel.getDriverWorkLicInfo() }
            success {
                getDriverWorkLicInfoOb.value = it
            }
        }
    }

    /**
     * 获取文件规则
     */
    fun getDriverCardNameRule(){
        HttpCall<BeanFileRule>(this) {

            // 关闭Loading对话框提示
            showDialog { false }
            // 不显示报错的Toast提示
            showToast { false }

            // Rules are requested for the "driverImage" category; each field of the response maps
            // to one of the four rule vars.
            api { commonModel.getFileRule("driverImage") }

            success {
                // The !! throws if emptyOr returns null here.
                ruleIdFront = it?.idcardFront.emptyOr(ruleIdFront)!!
                ruleIdBack = it?.idcardBack.emptyOr(ruleIdBack)!!
                ruleDrivePage = it?.driveringLicence.emptyOr(ruleDrivePage)!!
                ruleBussCard = it?.workLicence.emptyOr(ruleBussCard)!!
            }

        }
    }

    fun saveUserDriver(type:Int){
        HttpCall<Any>(this) {
            // Each image path is passed directly before its rule name, in the order ID front, ID
            // back, driving licence, work licence.
            api { bizModel.saveUserDriver(driverId,type,"","",idFrontPath,ruleIdFront,idBackPath,ruleIdBack,drivingLicPath,ruleDrivePage,workLicencePath,ruleBussCard) }
            success {
                saveUserDriverOb.value = true
            }

            // This is kept apart from saveUserDriverOb, which is set only in success.
            over {
                saveUserDriverOverOb.value = true
            }
        }
    }



}
