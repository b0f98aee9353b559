/*
 * Shows one waybill's details to the driver and offers the load, unload and route actions.
 * onCreate reads the waybill id from the intent and asks the view model to fetch it. The view
 * model's LiveData then feeds setViewNetData, which stores the bean and fills every field and
 * button. onClick works only from that stored bean. Each WaybillRefreshEvent posted on EventBus
 * refetches the same id, and the new data comes back through the same observer; the bus
 * registration lasts from onCreate to onDestroy.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import android.os.Bundle
import android.view.View

import com.talravan.transport.driverl.bean.BeanWaybillInfo
import com.talravan.transport.driverl.bean.WaybillRefreshEvent
import com.talravan.transport.driverl.constants.TransportStatusEnum
import com.talravan.transport.driverl.core.constants.URLConstants
import com.talravan.transport.driverl.core.ext.appendIfValid
import com.talravan.transport.driverl.core.ext.appendNumberIfValid
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.ext.isValidNumber
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.core.util.EmptyUtil
import com.talravan.transport.driverl.core.util.ScreenUtils
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.DataBindingActivity
import com.talravan.transport.driverl.reybao.databinding.ActivityWaybillInfoBinding
import com.talravan.transport.driverl.reybao.module.waybill.vm.WaybillViewModel
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.talravan.transport.driverl.utils.PickAddressUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WaybillInfoActivity : DataBindingActivity<ActivityWaybillInfoBinding>() {
    /**
     * Latest loaded waybill. It stays null until the first result arrives, which keeps onClick
     * inert before then.
     */
    private var beanWaybillInfo: BeanWaybillInfo? = null
    /**
     * 0 means the intent carried no id, and the initial fetch is skipped in that case.
     */
    private var waybillId: Int = 0
    /**
     * Built on first access, which here is the fetch or the observe call in onCreate; see
     * WaybillViewModelLazy.
     */
    private val viewModel by WaybillViewModelLazy(this, WaybillViewModel::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removes the window's own background so only the layout's backgrounds are drawn.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        waybillId = intent.getIntExtra("waybillId", 0)

        // Sizes the placeholder view to the real status bar height so the content below starts
        // under it.
        dataBinding.vStatusBar.run {
            layoutParams = layoutParams.apply { height = ScreenUtils.getStatusBarHeight(mActivity) }
        }

        waybillId.takeIf { it != 0 }?.run { getWaybillInformation(this) }

        // Every emitted value is assumed non-null and goes straight to setViewNetData.
        viewModel.getWaybillInfoOb.observe(this){
            setViewNetData(it!!)
        }
        // Registered while the screen lives, so a saved load or unload refreshes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the bus keeps no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun getWaybillInformation(id: Int) {
        viewModel.getWaybillInfo(id)
    }

    /**
     * Caches the bean for onClick, then fills the screen. City names drop "/直辖县级" before the bare
     * "直辖县级", so "A/直辖县级/B" becomes "A/B" with no stray slash.
     */
    private fun setViewNetData(info: BeanWaybillInfo) {
        beanWaybillInfo = info

        setTranStatusNew(info)

        // Distance is divided by 1000 before "km" is added, e.g. 1500 becomes 1.5km.
        dataBinding.tvDistance.text = info.distance.toDouble().div(1000).numberFormat("0.##") + "km"


        //发货
        dataBinding.tvStartCity.text =
            info.sendLocation.replace("/直辖县级", "").replace("直辖县级", "")
        dataBinding.tvStartAddress.text = info.sendAddress
        // Street address rows are hidden when the address is null or empty rather than left blank.
        dataBinding.tvStartAddress.visibility = if (info.sendAddress.isNullOrEmpty()) View.GONE else View.VISIBLE

        //收货
        dataBinding.tvEndCity.text =
            info.takeLocation.replace("/直辖县级", "").replace("直辖县级", "")
        dataBinding.tvEndAddress.text = info.takeAddress
        dataBinding.tvEndAddress.visibility = if (info.takeAddress.isNullOrEmpty()) View.GONE else View.VISIBLE

        //货物信息
        dataBinding.tvGoodsName.text = info.goodsName.emptyOr("-")
        dataBinding.tvGoodsType.text = info.goodsTypeName.emptyOr("-")
        // A usable weight shows in tons (吨); otherwise the text reads "一车", a full truckload.
        dataBinding.tvGoodsWeight.text =
            if (info.goodsWeight.isValidNumber()) info.goodsWeight.numberFormat("0.##") + "吨" else "一车"
        dataBinding.tvLoadTime.text = info.beautyLoadTime()
        dataBinding.tvTransFee.text = info.totalFreight.numberFormat("0.##") + "元"

        //运单信息
        dataBinding.tvShipperName.text = info.dispatcherName.emptyOr("-")
        dataBinding.tvConnectPhone.text = info.dispatcherPhone.emptyOr("-")
        dataBinding.tvGoodsRemark.text = info.remark.emptyOr("-")
        dataBinding.tvShipperTime.text = info.waybillCreateTime.emptyOr("-")
        dataBinding.tvSender.text = info.sender.emptyOr("-")
        dataBinding.tvSenderCompany.text = info.sendCompany.emptyOr("-")
        dataBinding.tvSenderPhone.text = info.senderPhone.emptyOr("-")
        dataBinding.tvTaker.text = info.taker.emptyOr("-")
        dataBinding.tvTakerCompany.text = info.receiveCompany.emptyOr("-")
        dataBinding.tvTakerPhone.text = info.takerPhone.emptyOr("-")
        dataBinding.tvOrderNo.text = info.ptOrderNo.emptyOr("-")

        //车辆信息
        dataBinding.tvVehicleCompany.text = info.carrierName.emptyOr("-")
        dataBinding.tvDriver.text = info.driverName.emptyOr("-")
        dataBinding.tvDriverPhone.text = info.driverPhone.emptyOr("-")
        dataBinding.tvEscort.text = info.escortName.emptyOr("-")
        dataBinding.tvEscortPhone.text = info.escortPhone.emptyOr("-")
        // Prefers carNum, adding vehicleTypeName after a space unless sourceType is 70. Without
        // carNum it starts from vehicleNumber. Again unless sourceType is 70, it appends the type,
        // load, length, source, tank function and volume details, each after " | " and the numeric
        // ones with their units. With neither number it shows "-".
        dataBinding.tvVehicle.text = if (!EmptyUtil.isEmpty(info.carNum)) {
            if (!EmptyUtil.isEmpty(info.vehicleTypeName) && info.sourceType != 70) {
                info.carNum + " " + info.vehicleTypeName
            } else {
                info.carNum
            }
        } else {
            if (EmptyUtil.isNoEmpty(info.vehicleNumber)) {
                val sb = StringBuilder(info.vehicleNumber)
                if (info.sourceType != 70) { // 来源类型不是 70 时追加车辆详细信息
                    sb.appendIfValid(info.vehicleTypeName, " | ")
                    sb.appendNumberIfValid(info.vehicleLoadWeight, "吨", " | ")
                    sb.appendNumberIfValid(info.vehicleLength, "米", " | ")
                    sb.appendIfValid(info.suitableSourceName, " | ")
                    sb.appendIfValid(info.tankFunctionName, " | ")
                    sb.appendNumberIfValid(info.tankVolume, "立方", " | ")
                }
                // The StringBuilder itself is assigned, which works because TextView.setText
                // accepts any CharSequence.
                sb
            } else {
                "-"
            }
        }

        dataBinding.tvSendTime.text = info.startTime.emptyOr("-")
        dataBinding.tvArriveTime.text = info.arriveTime.emptyOr("-")

    }

    /**
     * 适配新状态
     * @param info
     */
    private fun setTranStatusNew(info: BeanWaybillInfo) {
        // Buttons follow the ordering of status codes. Load shows while status ≤ WAIT_SHIPMENT,
        // and unload shows only while WAIT_SHIPMENT < status ≤ IN_TRANSIT. At most one is visible,
        // and both are hidden after transit.
        dataBinding.tvOrderStatus.text = info.transportStatusName
        //待装货
        dataBinding.tvTransport.visibility =
            if (info.transportStatus > TransportStatusEnum.WAIT_SHIPMENT.code) View.GONE else View.VISIBLE
        //在途中 确认卸货
        dataBinding.tvConfirmTake.visibility =
            if (info.transportStatus > TransportStatusEnum.IN_TRANSIT.code || info.transportStatus <= TransportStatusEnum.WAIT_SHIPMENT.code) View.GONE else View.VISIBLE
    }

    fun onClick(v: View) {
        // Ignores clicks until a waybill has loaded, which makes the !! below hold.
        beanWaybillInfo?:return
        when (v.id) {
            // Both status buttons go to the same view-model call; only the label differs.
            R.id.tvTransport ->
                viewModel.onTransportClick(
                    this,
                    beanWaybillInfo!!,
                    label = "确认装货"
                )

            R.id.tvConfirmTake ->
                viewModel.onTransportClick(
                    this,
                    beanWaybillInfo!!,
                    label = "确认卸货"
                )

            R.id.llViewLine -> {
                // Fills ROUTE_PAN with the start and end places. Each is the location string with
                // slashes removed, or, through emptyOr, an address built from province, city and
                // district. The resulting URL opens in GreenWebActivity.
                val map = String.format(
                    URLConstants.ROUTE_PAN,
                    beanWaybillInfo!!.sendLocation?.replace("/", "").emptyOr(
                        PickAddressUtil.getSelectedDisplayAddress(
                            PickAddressUtil.getAddressBy(
                                beanWaybillInfo!!.sendProvince,
                                beanWaybillInfo!!.sendCity,
                                beanWaybillInfo!!.sendDistrict
                            ), PickAddressUtil.STRATEGY_FULL_NULL
                        )
                    ),
                    beanWaybillInfo!!.takeLocation?.replace("/", "").emptyOr(
                        PickAddressUtil.getSelectedDisplayAddress(
                            PickAddressUtil.getAddressBy(
                                beanWaybillInfo!!.takeProvince,
                                beanWaybillInfo!!.takeCity,
                                beanWaybillInfo!!.takeDistrict
                            ), PickAddressUtil.STRATEGY_FULL_NULL
                        )
                    )
                )
                GreenWebActivity.open(this, map)
            }
        }
    }

    @Subscribe
    fun onEvent(event: WaybillRefreshEvent) {
        // Refetches with the id from the intent; the result arrives through the observer in
        // onCreate.
        viewModel.getWaybillInfo(waybillId)
    }

    override fun getLayoutId() = R.layout.activity_waybill_info


}
