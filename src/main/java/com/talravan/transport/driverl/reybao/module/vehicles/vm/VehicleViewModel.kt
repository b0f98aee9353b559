/*
 * Loads one vehicle's details and certificate data by vid and saves edited certificate data,
 * publishing each result through LiveData. Five original-image paths are held alongside five
 * upload rule names, each with a built-in default. getFileRule may replace those defaults with
 * server-supplied names. saveCertificate sends each path together with its rule. vid must be set
 * before any fetch, and getFileRule should finish before saving, or the defaults are sent.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.vm

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.BeanFileRule
import com.talravan.transport.driverl.bean.BeanUpCertificate
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.model.VehicleModel

class VehicleViewModel : BaseViewModel() {
    /**
     * Set by the caller; each path is passed to the save call as it stands, null included.
     */
    var orgDriverCardPath: String? = null //驾驶证地址
    var orgDriverGuaPath: String? = null //挂靠驾驶证
    var orgRouteCardPath: String? = null //道路许可证
    var orgRouteGuaPath: String? = null //挂靠道路许可证
    var orgManCarPath: String? = null //人车合照


    /**
     * These defaults are used unless getFileRule returns non-empty names to replace them.
     */
    private var ruleDriveCard = "driverLicence"     //规则名称 driverLicence // 驾驶证
    private var ruleDriveGua = "driverLicenceTail"     //规则名称 driverLicenceTail // 挂靠驾驶证
    private var ruleRouteCard = "transportLicense"     //规则名称 transportLicense // 道路运输证
    private var ruleRouteGua = "transportLicenseTail"     //规则名称 transportLicenseTail // 挂靠道路运输证
    private var rulePeopleCar = "peopleCarPhoto"     //规则名称 peopleCarPhoto // 人车合照

    /**
     * Passed unchanged to both fetches, so an unset vid sends an empty id.
     */
    var vid = ""

    private val vehicleModel = VehicleModel()
    private val commonModel = CommonModel()

    val vehicleDetailOb = MutableLiveData<BeanVehicleNew>()

    val vehicleCertificateOb = MutableLiveData<BeanUpCertificate>()
    val saveCertificateOb = MutableLiveData<Boolean>()
    val saveCertificateOverOb = MutableLiveData<Boolean>()

    fun vehicleDetail() {
        HttpCall<BeanVehicleNew>(this) {
            api { vehicleModel.vehicleDetail(vid) }
            success { vehicleDetailOb.value = it }
        }
    }

    fun vehicleCertificate() {
        HttpCall<BeanUpCertificate>(this) {
            api { vehicleModel.vehicleCertificate(vid) }
            success { vehicleCertificateOb.value = it }
        }
    }

    fun getFileRule() {
        HttpCall<BeanFileRule>(this) {
            // Turns off the dialog and toast options, so fetching the rules is quiet.
            showDialog { false }
            showToast { false }

            api { commonModel.getFileRule("vehicleImage") }
            success {
                // Each rule uses its current value as the fallback given to emptyOr; !! throws if
                // the result is still null.
                ruleDriveCard = it?.driverLicence.emptyOr(ruleDriveCard)!! // 驾驶证
                ruleDriveGua = it?.driverLicenceTail.emptyOr(ruleDriveGua)!! // 挂靠驾驶证
                ruleRouteCard = it?.transportLicense.emptyOr(ruleRouteCard)!! // 道路运输证
                ruleRouteGua = it?.transportLicenseTail.emptyOr(ruleRouteGua)!! // 挂靠道路运输证
                rulePeopleCar = it?.peopleCarPhoto.emptyOr(rulePeopleCar)!! // 人车合照
            }
        }
    }

    //保存车辆证件信息
    fun saveCertificate(data: BeanUpCertificate) {
        HttpCall<Any>(this) {
            api {
                // The arguments run as path-then-rule pairs; swapping a pair would attach an image
                // to the wrong rule.
                vehicleModel.saveVehicleCertificate(
                    data,
                    orgDriverCardPath, ruleDriveCard,
                    orgDriverGuaPath, ruleDriveGua,
                    orgRouteCardPath, ruleRouteCard,
                    orgRouteGuaPath, ruleRouteGua,
                    orgManCarPath, rulePeopleCar
                )
            }
            success { saveCertificateOb.value = true }
            // This is set from the over block, apart from the success flag.
            over { saveCertificateOverOb.value = true }
        }
    }
}
