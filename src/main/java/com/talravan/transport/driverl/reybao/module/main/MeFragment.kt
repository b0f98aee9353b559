/*
 * Runs the "me" page: it shows the user's name, company and avatar from IUser.userOb, plus a
 * summary of vehicle and driver documents loaded through MeViewModel. A load starts in
 * onViewCreated, on each pull-to-refresh and in each @Subscribe handler. Each result arrives
 * through getMeInfoOb and goes to applyData, which shows or hides views by the page's flags, while
 * getMeInfoOverOb only ends the refresh animation. onClick opens detail screens in
 * FragmentAgencyActivity by passing the target fragment class as the "contentClz" extra, or shows
 * AddCtrlVehicleFragment for vehicle cards.
 */
package com.talravan.transport.driverl.reybao.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.bean.SaveDriverEvent
import com.talravan.transport.driverl.bean.SaveVehicleEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.ext.join
import com.talravan.transport.driverl.core.ext.setMarginPx
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentMeBinding
import com.talravan.transport.driverl.reybao.ext.formatDesc
import com.talravan.transport.driverl.reybao.module.common.SettingFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverIdFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverLicFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverWorkLicFragment
import com.talravan.transport.driverl.reybao.module.payee.PayeeListFragment
import com.talravan.transport.driverl.reybao.module.vehicles.AddCtrlVehicleFragment
import com.talravan.transport.driverl.reybao.module.vehicles.VehicleListFragment
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight
import org.greenrobot.eventbus.Subscribe

class MeFragment : BaseDataBindingFragment<FragmentMeBinding>() {

    private val viewModel: MeViewModel by viewModels()

    override fun getLayoutID(): Int = R.layout.fragment_me

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        dataBinding.flTitle.setMarginPx(t = statusBarHeight)
        IUser.userOb.observe(viewLifecycleOwner) {
            // The innermost fallback is "尾号" plus the last four characters of userName, so
            // "13812345678" gives "尾号5678". A null or empty userName gives an empty string here.
            dataBinding.tvName.text = it?.idName.emptyOr(it?.nickName.emptyOr(if (it?.userName.isNullOrEmpty()) "" else "尾号" + it?.userName?.takeLast(4)))
            dataBinding.tvCompany.text = it?.companyName
            Glide.with(mFragment).load(it?.headUrl).placeholder(R.mipmap.icon_choice_driver).into(dataBinding.ivHead)
        }
        dataBinding.refreshLayout.apply {
            // The page only supports pull-to-refresh, with no paging.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.getMeInfo()
            }
        }
        viewModel.getMeInfoOb.observe(viewLifecycleOwner) {
            // The refresh is stopped here as well as in getMeInfoOverOb, so a successful load ends
            // the animation before applyData runs.
            dataBinding.refreshLayout.finishRefresh()
            applyData(it!!)
        }
        // Every request ends here, a failed one too, so a pull-to-refresh always stops.
        viewModel.getMeInfoOverOb.observe(viewLifecycleOwner) {
            dataBinding.refreshLayout.finishRefresh()
        }
        // The initial load runs after the observers are registered, so the first result reaches
        // the views.
        viewModel.getMeInfo()
    }

    /**
     * Each flag switches a pair of views. When the flag is false, the "missing" card is shown and
     * the detail is hidden, and true does the reverse. For example, vehicleFlag false shows
     * tvEmptyVehicle and cardAddVehicle and hides ivVehicle, tvVehicleDesc and tvVehicleNum.
     */
    private fun applyData(it: MePageInfo) {
        dataBinding.apply {
            tvEmptyVehicle.visibility = if (it.vehicleFlag) View.GONE else View.VISIBLE
            cardAddVehicle.visibility = if (it.vehicleFlag) View.GONE else View.VISIBLE
            ivVehicle.visibility = if (it.vehicleFlag) View.VISIBLE else View.GONE
            tvVehicleDesc.visibility = if (it.vehicleFlag) View.VISIBLE else View.GONE
            tvVehicleNum.visibility = if (it.vehicleFlag) View.VISIBLE else View.GONE

            cardMissId.visibility = if (it.idCardFlag) View.GONE else View.VISIBLE
            tvId.visibility = if (it.idCardFlag) View.VISIBLE else View.GONE
            tvId.text = it.idCardText
            cardMissDriverLic.visibility = if (it.driverLicFlag) View.GONE else View.VISIBLE
            tvDriverLic.visibility = if (it.driverLicFlag) View.VISIBLE else View.GONE
            tvDriverLic.text = it.driverLicText
            cardMissWorkLic.visibility = if (it.qualificationFlag) View.GONE else View.VISIBLE
            tvWorkLic.visibility = if (it.qualificationFlag) View.VISIBLE else View.GONE
            tvWorkLic.text = it.qualificationText

            // With no vehicle, the safe calls leave both vehicle texts null and therefore blank.
            tvVehicleNum.text = it.vehicle?.vehicleNumber?.join(2, "·")
            tvVehicleDesc.text = it.vehicle?.formatDesc()
            // This is a string comparison, so a null vehicle or any other type hides cardNewFlag.
            cardNewFlag.visibility = if (it.vehicle?.vehicleNumberType == "20") View.VISIBLE else View.GONE
        }
    }


    /**
     * The activity?.let branches do nothing while the fragment is detached, because no Intent is
     * started without an activity.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvMoreVehicle -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", VehicleListFragment::class.java))
            }
            R.id.llId -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", DriverIdFragment::class.java))
            }
            R.id.llDriverLic -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", DriverLicFragment::class.java))
            }
            R.id.llWorkLic -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", DriverWorkLicFragment::class.java))
            }
            R.id.llPayee -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", PayeeListFragment::class.java))
            }
            R.id.ivSetting -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", SettingFragment::class.java))
            }
            R.id.llInfo -> activity?.let {
                startActivity(Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", PersonalFragment::class.java))
            }
            R.id.cardAddVehicle -> {
                // Passes no vehicle, unlike the cardVehicle branch, which passes the loaded one.
                AddCtrlVehicleFragment.show(mActivity, null)
            }
            R.id.cardVehicle -> {
                // Reads the last loaded page info. If nothing has loaded yet, or the info has no
                // vehicle, the tap is ignored.
                viewModel.getMeInfoOb.value?.vehicle?.also {
                    AddCtrlVehicleFragment.show(mActivity, it)
                }
            }
        }
    }

    /**
     * Reloads the page after a vehicle save, so the vehicle card and flags show the saved state.
     */
    @Subscribe
    fun onEvent(event: SaveVehicleEvent) {
        viewModel.getMeInfo()
    }

    /**
     * Reloads after a driver save, so the document cards and texts are refreshed.
     */
    @Subscribe
    fun onEvent(event: SaveDriverEvent) {
        viewModel.getMeInfo()
    }
}
