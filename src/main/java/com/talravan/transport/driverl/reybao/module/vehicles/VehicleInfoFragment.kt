/*
 * Shows one vehicle's details and its certificate photos, both requested through VehicleViewModel
 * for the "vid" argument. The detail and the certificate come back as two separate LiveData
 * streams in no fixed order. Each observer copies the certificate's vehicle class type and name
 * onto the cached vehicle, so whichever arrives last, itnVehicle carries the certificate's class.
 * setDataInfo draws the text fields and updateCardImages draws the photos. Clicks open editors or
 * a full-screen image viewer, and EventBus events request again whichever part was changed.
 */
package com.talravan.transport.driverl.reybao.module.vehicles

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talravan.transport.driverl.bean.BeanUpCertificate
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.SaveVehicleEvent
import com.talravan.transport.driverl.bean.UpdateCertificateEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentVehicleInfoBinding
import com.talravan.transport.driverl.reybao.ext.getGsType
import com.talravan.transport.driverl.reybao.module.vehicles.vm.VehicleViewModel
import com.talravan.transport.driverl.reybao.utils.GradientDrawShow
import com.talravan.transport.driverl.reybao.utils.StringUtil
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.core.ext.emptyOr
import linwg.ImageBrowser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleInfoFragment : BaseDataBindingFragment<FragmentVehicleInfoBinding>() {

    private val viewModel: VehicleViewModel by viewModels()
    /**
     * Latest vehicle detail with its class fields taken from the certificate. It is what the
     * editors receive, and it stays null until the first detail arrives.
     */
    private var itnVehicle: BeanVehicleNew? = null
    /**
     * Latest certificate. Its URLs drive the full-screen viewer, so taps before it loads show
     * nothing.
     */
    private var vehicleCertificate: BeanUpCertificate? = null

    override fun getLayoutID(): Int = R.layout.fragment_vehicle_info
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty vid rather than null.
        viewModel.vid = arguments?.getString("vid") ?: ""
        viewModel.vehicleDetailOb.observe(viewLifecycleOwner) {
            itnVehicle = it
            // This branch runs when the certificate arrived before this detail, so the
            // certificate's class type overrides the one in the detail.
            vehicleCertificate?.let { cCertificate ->
                itnVehicle?.vehicleClassType = cCertificate.vehicleClassType
                itnVehicle?.vehicleClassTypeName = cCertificate.vehicleClassTypeName
            }
            setDataInfo(it!!)
        }
        viewModel.vehicleCertificateOb.observe(viewLifecycleOwner) {
            vehicleCertificate = it
            // This branch runs when the detail arrived first. A null certificate clears both class
            // fields to null.
            itnVehicle?.let { iVehicle ->
                iVehicle.vehicleClassType = it?.vehicleClassType
                iVehicle.vehicleClassTypeName = it?.vehicleClassTypeName
            }
            it?.let {
                updateCardImages(it)
            }
        }
        // Both requests start together. The two observers above make the result the same whichever
        // response comes back first.
        viewModel.vehicleDetail()
        viewModel.vehicleCertificate()
    }

    /**
     * Each photo slot follows the same rule: a non-empty URL is loaded by Glide with 12px rounded
     * corners, and an empty or null URL shows the default background.
     */
    private fun updateCardImages(vehicleCardInfo: BeanUpCertificate) {
        if (!TextUtils.isEmpty(vehicleCardInfo.drivingLicensePositiveUrl)) {
            Glide.with(this).load(vehicleCardInfo.drivingLicensePositiveUrl).transform(
                RoundedCorners(12),
            ).into(dataBinding.ivDriveCard)
        } else {
            dataBinding.ivDriveCard.setImageResource(R.mipmap.ic_info_default_bg)
        }

        // The trailer licence and trailer transport rows appear only when the class name exactly
        // equals this tractor label. Any other name hides both rows.
        if ("半挂牵引车" == vehicleCardInfo.vehicleClassTypeName) {
            dataBinding.rlTrailerDriveLicense.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(vehicleCardInfo.trailerDrivingLicensePositiveUrl)) {
                Glide.with(this).load(vehicleCardInfo.trailerDrivingLicensePositiveUrl).transform(
                    RoundedCorners(12),
                ).into(dataBinding.ivDriveCardGua)
            } else {
                dataBinding.ivDriveCardGua.setImageResource(R.mipmap.ic_info_default_bg)
            }
            dataBinding.rlTrailerRoadTransportCertificate.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(vehicleCardInfo.trailerRoadTransportationUrl)) {
                Glide.with(this).load(vehicleCardInfo.trailerRoadTransportationUrl).transform(RoundedCorners(12)).into(dataBinding.ivRouteCardGua)
            } else {
                dataBinding.ivRouteCardGua.setImageResource(R.mipmap.ic_info_default_bg)
            }
        } else {
            // INVISIBLE rather than GONE, so the hidden trailer rows keep their space in the
            // layout.
            dataBinding.rlTrailerDriveLicense.visibility = View.INVISIBLE
            dataBinding.rlTrailerRoadTransportCertificate.visibility = View.INVISIBLE
        }

        if (!TextUtils.isEmpty(vehicleCardInfo.roadTransportationUrl)) {
            Glide.with(this).load(vehicleCardInfo.roadTransportationUrl).transform(RoundedCorners(12)).into(dataBinding.ivRouteCard)
        } else {
            dataBinding.ivRouteCard.setImageResource(R.mipmap.ic_info_default_bg)
        }

        if (!TextUtils.isEmpty(vehicleCardInfo.peopleCarPhotoUrl)) {
            Glide.with(this).load(vehicleCardInfo.peopleCarPhotoUrl).transform(RoundedCorners(12)).into(dataBinding.ivMixedCard)
        } else {
            dataBinding.ivMixedCard.setImageResource(R.mipmap.ic_info_default_bg)
        }
    }

    /**
     * Routes taps by view id. Ids not listed fall through and do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvInfoClick -> {
                // Opens the vehicle editor with the cached vehicle, which may still be null if the
                // detail has not loaded.
                AddCtrlVehicleFragment.show(mActivity, itnVehicle, false, false)
            }
            R.id.ivDriveCard -> {
                showBigImage(v, vehicleCertificate?.drivingLicensePositiveUrl)
            }
            R.id.ivDriveCardGua -> {
                showBigImage(v, vehicleCertificate?.trailerDrivingLicensePositiveUrl)
            }
            R.id.ivRouteCard -> {
                showBigImage(v, vehicleCertificate?.roadTransportationUrl)
            }
            R.id.ivRouteCardGua -> {
                showBigImage(v, vehicleCertificate?.trailerRoadTransportationUrl)
            }
            R.id.ivMixedCard -> {
                showBigImage(v, vehicleCertificate?.peopleCarPhotoUrl)
            }
            R.id.tv_drive_click, R.id.tv_driver_click, R.id.tv_route_click -> {
                toUpdateCarCard()
            }
            else -> {}
        }
    }

    private fun showBigImage(v: View, imageUrl: String?) {
        // An empty or null URL returns early, so tapping a placeholder image opens nothing.
        if (TextUtils.isEmpty(imageUrl)) return
        ImageBrowser.Builder(mActivity).url(imageUrl).target(v).show()
    }

    // 编辑证件信息
    private fun toUpdateCarCard() {
        activity?.let {
            // The host activity receives the fragment class to show through the "contentClz"
            // extra.
            val intent = Intent(it, FragmentAgencyActivity::class.java).putExtra("contentClz", VehicleCertificateFragment::class.java)
            // The vehicle passed here already carries the certificate's class fields.
            intent.putExtra("vehicle", itnVehicle)
            startActivity(intent)
        }
    }

    /**
     * Fills the text fields from the vehicle detail. Missing values mostly show "-".
     */
    private fun setDataInfo(vehicle: BeanVehicleNew) {
        if (!TextUtils.isEmpty(vehicle.getcVehicleTypeId())) {
            // Type ids of 200 and above are shown by length, and lower ids by tank volume. For
            // example, "210" shows the length and hides the volume block, while "105" shows
            // volume, function and source and makes the block visible.
            if (vehicle.getcVehicleTypeId().toInt() >= 200) {
                dataBinding.ivVehicle.setImageResource(R.mipmap.ic_vehicle_length)
                dataBinding.tvCarTag2.setText("车辆长度")
                if (!TextUtils.isEmpty(vehicle.vehicleLength)) {
                    dataBinding.tvCarVolume.setText(StringUtil.intElseFloat(vehicle.vehicleLength, "米"))
                } else {
                    dataBinding.tvCarVolume.setText("-")
                }
                dataBinding.volumeInfoLayout.visibility = View.GONE
            } else {
                dataBinding.ivVehicle.setImageResource(R.mipmap.ic_vehicle_volume)
                dataBinding.tvCarTag2.setText("罐体体积")
                if (!TextUtils.isEmpty(vehicle.tankVolume)) {
                    dataBinding.tvCarVolume.setText(StringUtil.intElseFloat(vehicle.tankVolume, "立方"))
                } else {
                    dataBinding.tvCarVolume.setText("-")
                }
                if (!TextUtils.isEmpty(vehicle.tankFunctionName)) {
                    dataBinding.tvCarFunction.setText(vehicle.tankFunctionName)
                } else {
                    dataBinding.tvCarFunction.setText("-")
                }

                if (!TextUtils.isEmpty(vehicle.suitableSourceName)) {
                    dataBinding.tvCarSource.setText(vehicle.suitableSourceName)
                } else {
                    dataBinding.tvCarSource.setText("-")
                }
                dataBinding.volumeInfoLayout.visibility = View.VISIBLE
            }
        } else {
            // With no type id, only the icon changes. The tag, size text and volume block keep
            // whatever they held before.
            dataBinding.ivVehicle.setImageResource(R.mipmap.ic_vehicle_length)
        }

        if (!TextUtils.isEmpty(vehicle.vehicleNumber)) {
            var vehicleNumber = vehicle.vehicleNumber
            // Inserts a middle dot after the first two characters, so "AB12345" becomes
            // "AB·12345".
            vehicleNumber = StringBuilder(vehicleNumber!!).insert(2, "·").toString()
            dataBinding.tvVehicleNum.setText(vehicleNumber)
        }

        // vehicleType is preferred, and vehicleTypeName is used only when vehicleType is empty.
        if (!TextUtils.isEmpty(vehicle.vehicleType)) {
            dataBinding.tvCarType.setText(vehicle.vehicleType)
        } else if (!TextUtils.isEmpty(vehicle.vehicleTypeName)) {
            dataBinding.tvCarType.setText(vehicle.vehicleTypeName)
        } else {
            dataBinding.tvCarType.setText("-")
        }

        if (!TextUtils.isEmpty(vehicle.vehicleLoadWeight)) {
            dataBinding.tvCarWeight.setText(StringUtil.intElseFloat(vehicle.vehicleLoadWeight, "吨"))
        } else {
            dataBinding.tvCarWeight.setText("-")
        }

        // vehicleReceiveId is a comma-separated list of goods-type ids. The names of the goods
        // types whose gtid is in that list are joined with ";", in the order of the goods-type
        // list, and "-" is shown when none match. If vehicleReceiveId is null, the field is left
        // unchanged.
        viewLifecycleOwner.getGsType {
            vehicle.vehicleReceiveId?.split(",")?.let { array ->
                dataBinding.tvBearTypes.setText(it.filter { array.contains(it.gtid) }.map { it.goodsTypeName }.joinToString(";").emptyOr("-"))
            }
        }
        val colorArray = IntArray(2)
        // Converts the 5dp corner radius to pixels for the badge background.
        val cornerRadius = SizeUtil.dip2px(mActivity, 5f)
        var strVehicleType = ""
        // Only the exact code "20" gives the green new-energy badge. Every other value, including
        // an empty one, gives the blue ordinary badge.
        if (!TextUtils.isEmpty(vehicle.vehicleNumberType)
            && (vehicle.vehicleNumberType == "20")
        ) { // 20-新能源汽车
            colorArray[0] = Color.parseColor("#58D3B0")
            colorArray[1] = Color.parseColor("#28C398")
            strVehicleType = "新能源车"
        } else {
            colorArray[0] = Color.parseColor("#1377FF")
            colorArray[1] = Color.parseColor("#6EB6FE")
            strVehicleType = "普通汽车"
        }
        // Looks up the emission type in the local dictionary by defineValue and shows its
        // defineCode. With no match, "-" is shown.
        val emission = DictDbApi.getByTypeCode("PROFILE_EMISSION").firstOrNull { it.defineValue == vehicle.emissionType }
        dataBinding.tvEmissionType.setText(emission?.defineCode ?: "-")
        // The badge gradient runs left to right from colorArray[0] to colorArray[1].
        val gd = GradientDrawShow.gradualRectangleBg(colorArray, GradientDrawable.Orientation.LEFT_RIGHT, cornerRadius)
        dataBinding.tvVehicleType.setText(strVehicleType)
        dataBinding.tvVehicleType.setBackground(gd)
    }

    /**
     * After a vehicle save, requests the detail again. The detail observer then redraws it and
     * applies the certificate's class once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveVehicleEvent) {
        viewModel.vehicleDetail()
    }

    /**
     * After a certificate update, requests the certificate again, which refreshes the photos and
     * the cached vehicle's class fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateCertificateEvent) {
        viewModel.vehicleCertificate()
    }
}
