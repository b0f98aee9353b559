/*
 * Hosts the two-tab main screen, a waybill page and a personal page, in a ViewPager2 that only the
 * tab views can switch. When it is created, it syncs area records newer than the latest locally
 * stored time and initializes and authorizes the location SDK, whose results are only logged. It
 * also starts the update check, guarded by a shared flag. After a login, it opens the screen for
 * the first missing driver credential. A page-change callback keeps the tab highlight in step with
 * the pager.
 */
package com.talravan.transport.driverl.reybao.module.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.model.CommonModel
import com.talravan.transport.driverl.reybao.DRTApp
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.DataBindingActivity
import com.talravan.transport.driverl.reybao.databinding.ActivityMainBinding
import com.talravan.transport.driverl.reybao.module.driver.DriverIdFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverLicFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverWorkLicFragment
import com.talravan.transport.driverl.reybao.module.waybill.WaybillMainFragment
import com.taobao.update.datasource.UpdateDataSource



class MainActivity : DataBindingActivity<ActivityMainBinding>() {

    /**
     * These fields cache the page instances. createFragment fills each one on its first request
     * and returns the same object after that.
     */
    var waybillMainFragment: WaybillMainFragment? = null
    var meFragment: MeFragment? = null

    override fun getLayoutId() = R.layout.activity_main
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAllAddressArea()
        dataBinding.run {
            // A limit of 4 is larger than the two pages, so both pages stay alive whichever one is
            // shown.
            viewPager.offscreenPageLimit = 4
            // Swiping is disabled, so pages change only through onClick.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment = if (position == 0) {
                    if (waybillMainFragment == null) {
                        waybillMainFragment = WaybillMainFragment()
                    }
                    waybillMainFragment!!
                } else {
                    if (meFragment == null) {
                        meFragment = MeFragment()
                    }
                    meFragment!!
                }

            }
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Keeps exactly one tab highlighted. For example, position 1 selects tvMine
                    // and clears tvHome.
                    override fun onPageSelected(position: Int) {
                        dataBinding.tvHome.isSelected = position == 0
                        dataBinding.tvMine.isSelected = position == 1
                    }

                }
            )
            // Highlights the home tab for the starting page, position 0.
            tvHome.isSelected = true
        }


        // The SDK is initialized with the application before auth is called, and both success and
        // failure are only written to the log.
        LocationOpenApi.init(application)
        LocationOpenApi.auth(
            this, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_SENDER_CODE",
            "debug", object : OnResultListener {
                override fun onSuccess(list: List<ShippingNoteInfo>) {
                    Log.e(
                        "LocationReportingUtils",
                        "onSuccess:${list}"
                    )
                }

                override fun onFailure(errorCode: String, errorMsg: String) {
                    Log.e(
                        "LocationReportingUtils",
                        "onFailure:$errorCode，$errorMsg"
                    )
                }

            }
        )

        // The flag is set before the check starts. Because it lives on DRTApp rather than on this
        // instance, recreating the activity does not start another check.
        if (!DRTApp.hasCheckUpdate) {
            DRTApp.hasCheckUpdate = true
            UpdateDataSource.getInstance().startUpdate(false)
        }
        // Each extra defaults to false when it is absent, so a plain launch skips the credential
        // redirect.
        val missDriverIdCard = intent.getBooleanExtra("missDriverIdCard", false)
        val missDriverLic = intent.getBooleanExtra("missDriverLic", false)
        val missDriverWorkLic = intent.getBooleanExtra("missDriverWorkLic", false)
        val fromLogin = intent.getBooleanExtra("fromLogin", false)
        if (fromLogin) {
            // Only the first missing document gets a screen, checked in the order ID card, driver
            // license, work license, and the later flags travel along as extras. For example, ID
            // card false, license true and work license true opens DriverLicFragment with
            // missDriverWorkLic set to true.
            when {
                missDriverIdCard -> {
                    Intent(this, FragmentAgencyActivity::class.java)
                        .putExtra("contentClz",DriverIdFragment::class.java).let {
                            it.putExtra("fromLogin",true)
                            it.putExtra("missDriverLic",missDriverLic)
                            it.putExtra("missDriverWorkLic",missDriverWorkLic)
                            startActivity(it)
                        }
                }
                missDriverLic ->{
                    Intent(this, FragmentAgencyActivity::class.java)
                        .putExtra("contentClz",DriverLicFragment::class.java).let {
                            it.putExtra("fromLogin",true)
                            it.putExtra("missDriverWorkLic",missDriverWorkLic)
                            startActivity(it)
                        }
                }
                // This is last in the chain, so only the content class is passed.
                missDriverWorkLic ->{
                    Intent(this, FragmentAgencyActivity::class.java)
                        .putExtra("contentClz",DriverWorkLicFragment::class.java).let {
                            startActivity(it)
                        }
                }
            }
        }
    }

    /**
     * Incremental area sync that asks the server only for records newer than the latest local
     * modify time and writes them to the local area table.
     */
    private fun getAllAddressArea() {
        val latestModifyTime = AreaDbApi.getLatestModifyTime().emptyOr("2018-11-28 22:48:00").let {
            if ("2018-11-27 14:48:00" == it) "2018-11-28 22:48:00" else it
        }
        //本地无数据或为旧的初始时间时，使用'2018-11-28 22:48:00'
        HttpCall<List<BeanAddressArea>>(null, BaseApplication.ctx) {
            api {
                CommonModel().areaList(
                    modifyTime = latestModifyTime!!
                )
            }
            // Toast and dialog are both turned off, so the sync runs without any visible feedback.
            showToast { false }
            showDialog { false }
            success {
                // orEmpty turns a null result into an empty list before it reaches
                // insertOrReplace.
                AreaDbApi.insertOrReplace(it.orEmpty())
            }
        }
    }

    /**
     * Tab click handler that ignores any id other than tvHome and tvMine. It jumps without a
     * scroll animation, and onPageSelected then updates the tab highlight.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvHome -> {
                dataBinding.viewPager.setCurrentItem(0,false)
            }
            R.id.tvMine -> {
                dataBinding.viewPager.setCurrentItem(1,false)
            }
        }
    }

}
