/*
 * A settings screen that routes taps by view id. Personal info and account deletion open in
 * FragmentAgencyActivity, with the fragment class passed as contentClz. Password change opens its
 * own activity, and the two agreements open in GreenWebActivity using URLs from URLConstants. The
 * version row starts a manual update check, and the logout row calls the application's loginOut
 * right away with no confirmation step.
 */
package com.talravan.transport.driverl.reybao.module.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.constants.URLConstants
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentSettingBinding
import com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity
import com.talravan.transport.driverl.reybao.module.main.PersonalFragment
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.taobao.update.datasource.UpdateDataSource

class SettingFragment : BaseDataBindingFragment<FragmentSettingBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fixed string, not read from the package info.
        dataBinding.tvVersion.text = "V1.0.0"
    }


    override fun getLayoutID(): Int = R.layout.fragment_setting

    /**
     * Any view id not listed here is ignored.
     */
    fun onClick(v: View){
        when(v.id){
            R.id.llPersonal -> {
                // Nothing opens when the fragment is no longer attached to an activity.
                activity?.let {
                    startActivity(
                        Intent(it, FragmentAgencyActivity::class.java)
                            .putExtra("contentClz", PersonalFragment::class.java)
                    )
                }
            }
            R.id.llVersion -> {//版本更新
                // Starts a manual update check through the update data source singleton.
                UpdateDataSource.getInstance().startManualUpdate(false)
            }
            R.id.llSignOut -> {
                activity?.let {
                    startActivity(
                        Intent(it, FragmentAgencyActivity::class.java)
                            .putExtra("contentClz", AccountSignOutFragment::class.java)
                    )
                }
            }
            // The same loginOut call that the reason screen makes after a deletion request.
            R.id.tvLogout -> BaseApplication.ctx.loginOut()
            R.id.llPwd -> {
                activity?.let {
                    startActivity(
                        Intent(it, AddModifyPwdActivity::class.java)
                    )
                }
            }
            R.id.llUserProtocol -> GreenWebActivity.open(mActivity, URLConstants.PROTOCOL)
            R.id.llPrivacy -> GreenWebActivity.open(mActivity, URLConstants.PRIVACY)
        }
    }

}
