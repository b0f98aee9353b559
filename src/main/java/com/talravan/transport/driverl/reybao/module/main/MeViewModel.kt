/*
 * Wraps the profile requests for the personal page: getMeInfo fetches page info through HttpCall
 * and posts it to LiveData, while savePersonalInfo sends the name, the company name and headPath.
 * headPath is read inside the api block, so set it before calling savePersonalInfo.
 */
package com.talravan.transport.driverl.reybao.module.main

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.BizModel

class MeViewModel : BaseViewModel() {
    val bizModel = BizModel()
    val getMeInfoOb = MutableLiveData<MePageInfo>()
    /**
     * Only ever set to true, and only from the over block, not from success.
     */
    val getMeInfoOverOb = MutableLiveData<Boolean>()
    /**
     * Set to true only from the success block, so observers hear nothing when a save fails.
     */
    val savePersonalInfoOb = MutableLiveData<Boolean>()
    /**
     * Null until a picture is picked; it is passed to savePersonalInfo unchanged, even when null.
     */
    var headPath:String?= null

    fun getMeInfo() {
        HttpCall<MePageInfo>(this) {
            api {
                bizModel.meInfo()
            }
            success {
                getMeInfoOb.value = it
            }
            over {
                getMeInfoOverOb.value = true
            }
        }
    }

    fun savePersonalInfo(name: String, companyName: String) {
        HttpCall<Any>(this){
            api {
                bizModel.savePersonalInfo(headPath,name,companyName)
            }
            success {
                savePersonalInfoOb.value = true
            }
        }
    }
}
