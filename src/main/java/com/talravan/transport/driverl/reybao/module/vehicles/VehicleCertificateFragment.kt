/*
 * Lets a driver pick the certificate vehicle type for one vehicle and view, replace or delete five
 * certificate photos, then save them. On view creation it reads the vehicle from the arguments,
 * fills a type grid from the dictionary database, wires the card buttons, and asks the view model
 * for file rules and the existing certificate. Each card's image path lives in one of five view
 * model fields; loaded data, picked photos and deletions all write to those fields, and submit
 * validates them before saving. curSelectPos ties the picker dialog to the card whose result comes
 * back. A successful save posts an event and finishes the activity.
 */
package com.talravan.transport.driverl.reybao.module.vehicles

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.bean.BeanUpCertificate
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.UpdateCertificateEvent
import com.talravan.transport.driverl.core.base.ProgressCompat
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentVehicleCertificateBinding
import com.talravan.transport.driverl.reybao.module.vehicles.adapters.DictAdapter
import com.talravan.transport.driverl.reybao.module.vehicles.vm.VehicleViewModel
import com.talravan.transport.driverl.reybao.widget.DividerItemDecoration
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate
import org.greenrobot.eventbus.EventBus

/**
 * 更新车辆证件信息
 */
class VehicleCertificateFragment : BaseDataBindingFragment<FragmentVehicleCertificateBinding>() {

    /** 车辆对象 */
    private lateinit var beanVehicle: BeanVehicleNew

    /** 行驶证图片文件名 */
    private lateinit var pathDriverCard: String
    /** 挂车行驶证图片文件名 */
    private lateinit var pathDriverGua: String
    /** 道路运输证图片文件名 */
    private lateinit var pathRouteCard: String
    /** 挂车道路运输证图片文件名 */
    private lateinit var pathRouteGua: String
    /** 人车合影图片文件名 */
    private lateinit var pathManCar: String

    /** 车辆证件对象 */
    private var vehicleCertificate: BeanUpCertificate? = null

    /**
     * Every selection change in the type grid reruns updateViewVisible, so the trailer cards
     * follow the chosen type.
     */
    private val mAdapter = DictAdapter(false, false) {
        updateViewVisible()
    }

    /** 当前操作的位置 */
    private var curSelectPos = -1

    /** 车辆ViewModel */
    private val viewModel by viewModels<VehicleViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the "vehicle" argument is missing. vid is copied to the view model
        // before any request, so loading and saving both target this vehicle.
        beanVehicle = arguments?.getParcelable<BeanVehicleNew>("vehicle")!!
        viewModel.vid = beanVehicle.vid
        // Any authentication type other than "1" switches the title.
        if (beanVehicle.vehicleAuthenticationType != "1") {
            // 提示修改车辆证件
            dataBinding.titleBar.setTitle("修改证件")
        }

        val userProfile = IUser.current
        // Picker file names are the user name plus a fixed suffix per card, e.g. user "abc" gives
        // "abc_driverCard" for the driving license.
        pathDriverCard = "${userProfile.userName}_driverCard"
        pathDriverGua = "${userProfile.userName}_driverGua"
        pathRouteCard = "${userProfile.userName}_routeCard"
        pathRouteGua = "${userProfile.userName}_routeGua"
        pathManCar = "${userProfile.userName}_manCar"

        // 获取车型数据
        mAdapter.submitList(DictDbApi.getByTypeCode("PROFILE_VEHICLE_CERTIFICATE_TYP"))

        // 初始化控件
        initView()

        // 获取文件规则
        viewModel.getFileRule()

        // 使用该对象来添加呈现车辆证件图片
        viewModel.vehicleCertificateOb.observe(viewLifecycleOwner) { beanUpCertificate ->
            vehicleCertificate = beanUpCertificate
            // A null certificate only clears the cached field; the cards keep whatever they
            // already show.
            beanUpCertificate?.let {
                updateCardImages(it)
            }
        }
        // 保存成功
        viewModel.saveCertificateOb.observe(viewLifecycleOwner) {
            // Runs only on a successful save; other screens are told through the event before this
            // activity closes.
            EventBus.getDefault().post(UpdateCertificateEvent())
            mActivity.finish()
        }
        // Counterpart of disabling tvSubmit in submitClick, so the button works again once a save
        // attempt ends.
        viewModel.saveCertificateOverOb.observe(viewLifecycleOwner) {
            dataBinding.tvSubmit.isEnabled = true
        }

        // 获取车辆证件数据
        viewModel.vehicleCertificate()
    }


    /**
     * 处理界面控制
     */
    private fun updateViewVisible() {
        val checkItems = mAdapter.checkItems
        // With nothing checked, the trailer cards keep their current visibility.
        if (checkItems.size > 0) {
            when {
                // Only the first checked item counts. A defineCode equal to this literal shows
                // both trailer cards, and any other code hides them.
                checkItems[0].defineCode == "半挂牵引车" -> {
                    // 修改界面为半挂牵引车类型
                    dataBinding.cardDriverGua.visibility = View.VISIBLE
                    dataBinding.cardRouteGua.visibility = View.VISIBLE
                }
                else -> {
                    dataBinding.cardDriverGua.visibility = View.GONE
                    dataBinding.cardRouteGua.visibility = View.GONE
                }
            }
        }
    }


    /** 填充图片 */
    private fun updateCardImages(vehicleCertificate: BeanUpCertificate) {
        // Server URLs overwrite the view model paths, so submitting without changes passes
        // validation with the stored images. Any photo picked before the data arrived is replaced.
        viewModel.orgDriverCardPath = vehicleCertificate.drivingLicensePositiveUrl
        viewModel.orgDriverGuaPath = vehicleCertificate.trailerDrivingLicensePositiveUrl
        viewModel.orgRouteCardPath = vehicleCertificate.roadTransportationUrl
        viewModel.orgRouteGuaPath = vehicleCertificate.trailerRoadTransportationUrl
        viewModel.orgManCarPath = vehicleCertificate.peopleCarPhotoUrl

        // Only cardDriverGua passes isGua true. It is hidden here when its URL is empty, whatever
        // the selected type, until the selection changes. cardRouteGua's visibility is left to
        // updateViewVisible.
        renderCard(dataBinding.cardDriver, viewModel.orgDriverCardPath, false, )
        renderCard(dataBinding.cardDriverGua, viewModel.orgDriverGuaPath, true, )
        renderCard(dataBinding.cardRoute, viewModel.orgRouteCardPath, false, )
        renderCard(dataBinding.cardRouteGua, viewModel.orgRouteGuaPath, false, )
        renderCard(dataBinding.cardPerson, viewModel.orgManCarPath, false, )

    }

    /** 绑定证件照片 */
    private fun renderCard(view: ItemUpCertificate,
                           path: String?,
                           isGua: Boolean) {
        // A non-empty path is loaded with the upload placeholder shown on load error, and the
        // delete button is shown. An empty or null path resets the card to the placeholder and
        // hides delete.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                .load(path)
                .error(R.mipmap.bg_upload_documents)
                .into(view.ivUp)

            if (isGua) {
                view.visibility = View.VISIBLE
            }
            view.setDelVisible(true)
        } else {
            view.ivUp.setImageResource(R.mipmap.bg_upload_documents)

            if (isGua) {
                view.visibility = View.GONE
            }
            view.setDelVisible(false)
        }
    }

    /**
     * Only tvSubmit is handled; any other view id is ignored.
     */
    fun onClick(v: View) {
        when(v.id) {
            R.id.tvSubmit -> submitClick()
        }
    }


    // 删除证件图片
    private fun deleteCardPhoto(pos: Int) {
        // Positions 1 to 5 are the driving license, trailer driving license, road transport,
        // trailer road transport and person-with-car cards. Clearing a path to "" makes
        // submitClick's isEmpty checks treat that photo as missing. Any other position does
        // nothing.
        when (pos) {
            1 -> {
                dataBinding.cardDriver.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardDriver.setDelVisible(false)
                viewModel.orgDriverCardPath = ""
            }
            2 -> {
                dataBinding.cardDriverGua.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardDriverGua.setDelVisible(false)
                viewModel.orgDriverGuaPath = ""
            }
            3 -> {
                dataBinding.cardRoute.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardRoute.setDelVisible(false)
                viewModel.orgRouteCardPath = ""
            }
            4 -> {
                dataBinding.cardRouteGua.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardRouteGua.setDelVisible(false)
                viewModel.orgRouteGuaPath = ""
            }
            5 -> {
                dataBinding.cardPerson.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardPerson.setDelVisible(false)
                viewModel.orgManCarPath = ""
            }
        }
    }

    /**
     * 上传图片
     */
    private fun pickCarPhotoDialog(pos: Int) {
        // Stored before the dialog opens so getFilename below and the later showResultImage
        // callback both resolve to the same card.
        curSelectPos = pos
        // An unknown position gives an empty tip.
        val tips: String = when (pos) {
            1 -> "请上传车辆行驶证双联照"
            2 -> "请上传挂车行驶证双联照"
            3 -> "请上传道路运输证三联照"
            4 -> "请上传挂车道路运输证三联照"
            5 -> "请上传您的人车合影照片"
            else -> ""
        }
        val filename: String = getFilename()
        // Camera and album results both go through showResultImage, which reads curSelectPos when
        // the callback fires.
        PickImgActionSheet(mActivity, tips, filename) {
            onCameraCallback {
                showResultImage(it)
            }
            onAlbumCallback {
                showResultImage(it)
            }
        }
    }

    /** 初始化控件 */
    private fun initView() {
        // Three-column grid with 10dp spacing. The item animator is removed so selection changes
        // redraw without animation.
        dataBinding.recyclerViewCarType.layoutManager = GridLayoutManager(mActivity, 3)
        dataBinding.recyclerViewCarType.itemAnimator = null
        dataBinding.recyclerViewCarType.addItemDecoration(
            DividerItemDecoration(
                SizeUtil.dip2px(mActivity, 10f),
                SizeUtil.dip2px(mActivity, 10f), false
            )
        )
        dataBinding.recyclerViewCarType.adapter = mAdapter
        val vehicleClassType: String? = beanVehicle.vehicleClassType // 车型编码，或者 车型值
        val datas: List<BeanDict> =
            DictDbApi.getByTypeCode("PROFILE_VEHICLE_CERTIFICATE_TYP")
        // Defaults to the first entry, so an unmatched or null vehicle type still checks one item.
        // A match on either defineCode or defineValue is accepted, and the first match wins.
        var index = 0
        for (i in datas.indices) {
            if (datas[i].defineCode == vehicleClassType || datas[i].defineValue == vehicleClassType) {
                index = i
                break
            }
        }
        mAdapter.check(index) //默认选中一个车型

        //删除按钮
        dataBinding.cardDriver.ivDel.setOnClickListener {
            // Each delete and add button passes the same fixed position number that
            // deleteCardPhoto, pickCarPhotoDialog, getFilename and showResultImage branch on.
            deleteCardPhoto(1)
        }
        dataBinding.cardDriverGua.ivDel.setOnClickListener {
            deleteCardPhoto(2)
        }
        dataBinding.cardRoute.ivDel.setOnClickListener {
            deleteCardPhoto(3)
        }
        dataBinding.cardRouteGua.ivDel.setOnClickListener {
            deleteCardPhoto(4)
        }
        dataBinding.cardPerson.ivDel.setOnClickListener {
            deleteCardPhoto(5)
        }


        //添加按钮
        dataBinding.cardDriver.ivUp.setOnClickListener {
            pickCarPhotoDialog(1)
        }
        dataBinding.cardDriverGua.ivUp.setOnClickListener {
            pickCarPhotoDialog(2)
        }
        dataBinding.cardRoute.ivUp.setOnClickListener {
            pickCarPhotoDialog(3)
        }
        dataBinding.cardRouteGua.ivUp.setOnClickListener {
            pickCarPhotoDialog(4)
        }
        dataBinding.cardPerson.ivUp.setOnClickListener {
            pickCarPhotoDialog(5)
        }
    }

    /**
     * Any curSelectPos outside 1..5, including the initial -1, yields an empty file name.
     */
    private fun getFilename(): String {
        return when (curSelectPos) {
            1 -> pathDriverCard
            2 -> pathDriverGua
            3 -> pathRouteCard
            4 -> pathRouteGua
            5 -> pathManCar
            else -> ""
        }
    }

    /** 某一项照片拍照或者相册回调 */
    fun showResultImage(curPath: String) {
        // Sets the card's view model path and shows the new image with its delete button. Unlike
        // renderCard, it sets no error placeholder and never changes trailer card visibility.
        // Positions outside 1..5 are ignored.
        when (curSelectPos) {
            1 -> {
                viewModel.orgDriverCardPath = curPath
                Glide.with(this)
                    .load(curPath)
                    .into(dataBinding.cardDriver.ivUp)
                dataBinding.cardDriver.setDelVisible(true)
            }

            2 -> {
                viewModel.orgDriverGuaPath = curPath
                Glide.with(this)
                    .load(curPath)
                    .into(dataBinding.cardDriverGua.ivUp)
                dataBinding.cardDriverGua.setDelVisible(true)
            }

            3 -> {
                viewModel.orgRouteCardPath = curPath
                Glide.with(this)
                    .load(curPath)
                    .into(dataBinding.cardRoute.ivUp)
                dataBinding.cardRoute.setDelVisible(true)
            }

            4 -> {
                viewModel.orgRouteGuaPath = curPath
                Glide.with(this)
                    .load(curPath)
                    .into(dataBinding.cardRouteGua.ivUp)
                dataBinding.cardRouteGua.setDelVisible(true)
            }

            5 -> {
                viewModel.orgManCarPath = curPath
                Glide.with(this)
                    .load(curPath)
                    .into(dataBinding.cardPerson.ivUp)
                dataBinding.cardPerson.setDelVisible(true)
            }
        }
    }

    private fun submitClick() {
        // The checks run in this order: type, driving license, trailer driving license, road
        // transport, trailer road transport. The first failure shows a toast and stops. The
        // person-with-car photo is never required.
        if (mAdapter.checkItems.isEmpty()) {
            toastCenter("请选择车辆类型")
            return
        }
        if (TextUtils.isEmpty(viewModel.orgDriverCardPath)) {
            toastCenter("请上传您的行驶证")
            return
        }
        // The trailer checks apply only when the first checked type's defineCode is this literal,
        // the same test updateViewVisible uses.
        val isGua = "半挂牵引车" == mAdapter.checkItems[0].defineCode

        if (isGua && TextUtils.isEmpty(viewModel.orgDriverGuaPath)) {
            toastCenter("请上传您的挂车行驶证")
            return
        }
        if (TextUtils.isEmpty(viewModel.orgRouteCardPath)) {
            toastCenter("请上传您的道路运输证")
            return
        }
        if (isGua && TextUtils.isEmpty(viewModel.orgRouteGuaPath)) {
            toastCenter("请上传您的挂车道路运输证")
            return
        }

        // Progress is shown and submit disabled before the request. saveCertificateOverOb
        // re-enables the button afterwards.
        ProgressCompat.with(this).showProgress("保存中...")
        dataBinding.tvSubmit.isEnabled = false
        // 保存车辆证件
        val value = viewModel.vehicleCertificateOb.value ?: BeanUpCertificate()

        // Reuses the loaded certificate object when present, otherwise a new one. The type is
        // stored as defineValue, while visibility and validation test defineCode. Image paths are
        // not copied into this object here; they stay in the view model's path fields.
        value.version = "v2"
        value.vehicleClassType = mAdapter.checkItems[0].defineValue
        value.vechicleId = beanVehicle.vid

        viewModel.saveCertificate(value)
    }


    /**
     * Layout inflated by the data-binding base fragment for dataBinding.
     */
    override fun getLayoutID(): Int {
        return R.layout.fragment_vehicle_certificate
    }
}
