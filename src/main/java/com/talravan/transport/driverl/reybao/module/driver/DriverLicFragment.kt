/*
 * Lets a driver upload a photo of the main and secondary pages of a driver's licence, or view an
 * existing one read-only. On view creation it gives the shared DriverViewModel the driver id,
 * registers observers, then requests the licence info and the card-name rule. The licence info
 * reaches setIntentInfo, which chooses between editable and read-only mode. Picking or deleting a
 * photo only changes viewModel.drivingLicPath and the preview. The confirm button submits with
 * saveUserDriver(2); success posts SaveDriverEvent and finishes the activity, and the end of the
 * save re-enables the button.
 */
package com.talravan.transport.driverl.reybao.module.driver

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.DriverLicInfo
import com.talravan.transport.driverl.bean.SaveDriverEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.setDrawable
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverLicBinding
import linwg.ImageBrowser
import org.greenrobot.eventbus.EventBus

/**
 *@func 驾驶证照片上传与展示
 */
class DriverLicFragment : BaseDataBindingFragment<FragmentDriverLicBinding>() {

    private val viewModel: DriverViewModel by viewModels()
    private lateinit var pathCardDrivePage: String
    /**
     * Set by setIntentInfo to true when the fetched info has a non-empty cardNum. It then makes a
     * tap on the photo open a preview and hides the delete icon and the bottom button.
     */
    private var isCrmBack = false

    override fun getLayoutID() = R.layout.fragment_driver_lic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.driverId = arguments?.getString("driverId") ?: ""
        // Per-user file-name prefix handed to the image picker for the captured or chosen photo.
        pathCardDrivePage = "driverImage_${IUser.current.userName}_"
        dataBinding.cardDrivePage.ivDel.setOnClickListener { deleteDriverPhoto() }
        dataBinding.cardDrivePage.ivUp.setOnClickListener { pickDriverPhotoDialog() }
        viewModel.getDriverLicInfoOb.observe(viewLifecycleOwner) {
            setIntentInfo(it)
        }
        viewModel.saveUserDriverOb.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(SaveDriverEvent())
            // Only when the screen was opened from login with missDriverWorkLic set does the
            // work-licence screen open next. In every case the current activity finishes.
            if (arguments?.getBoolean("fromLogin", false) == true) {
                if (arguments?.getBoolean("missDriverWorkLic", false) == true) {
                    activity?.let {
                        startActivity(Intent(it, FragmentAgencyActivity::class.java)
                            .putExtra("contentClz", DriverWorkLicFragment::class.java))
                    }
                }
            }
            mActivity.finish()
        }
        viewModel.saveUserDriverOverOb.observe(viewLifecycleOwner) {
            // Undoes the disabling done in determineClick once the view model reports that the
            // save call is over.
            dataBinding.tvSure.isEnabled = true
        }
        viewModel.getDriverLicInfo()
        viewModel.getDriverCardNameRule()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tvSure -> {
                determineClick()
            }
        }
    }

    /**
     * 已有证件时预览照片，否则选择照片
     */
    private fun pickDriverPhotoDialog() {
        // Read-only mode shows the stored photo full-screen instead of offering a new pick.
        if (isCrmBack) {
            ImageBrowser.Builder(mActivity)
                .imageViews(Pair(viewModel.drivingLicPath, dataBinding.cardDrivePage.ivUp))
                .show()
            return
        }
        PickImgActionSheet(mActivity,
            title = "请上传驾驶员驾驶证主副页",
            fileName = pathCardDrivePage) {
            onCameraCallback { showResultImage(it) }
            onAlbumCallback { showResultImage(it) }
        }
    }

    private fun showResultImage(curPath: String) {
        viewModel.drivingLicPath = curPath
        Glide.with(this)
            .load(curPath)
            .into(dataBinding.cardDrivePage.ivUp)
        dataBinding.cardDrivePage.setDelVisible(true)
    }

    /**
     * 删除驾驶证
     */
    private fun deleteDriverPhoto() {
        dataBinding.cardDrivePage.ivUp.setImageResource(R.mipmap.bg_upload_documents)
        dataBinding.cardDrivePage.setDelVisible(false)
        viewModel.drivingLicPath = ""
    }

    /**
     * 确定按钮
     */
    private fun determineClick() {
        // Both null and empty count as no photo, which covers the state after deleteDriverPhoto
        // and a fetch with no driverLic.
        if (viewModel.drivingLicPath.isNullOrEmpty()) {
            toast("请上传驾驶证照片")
            return
        }
        // Blocks repeat taps while the save is in flight, until saveUserDriverOverOb fires.
        dataBinding.tvSure.isEnabled = false
        viewModel.saveUserDriver(2)
    }

    private fun setIntentInfo(mBeanDriver: DriverLicInfo?) {
        // Null info or an empty cardNum leaves the screen editable.
        isCrmBack = !mBeanDriver?.cardNum.isNullOrEmpty()
        viewModel.drivingLicPath = mBeanDriver?.driverLic
        if (!TextUtils.isEmpty(viewModel.drivingLicPath)) {
            Glide.with(mActivity)
                .load(viewModel.drivingLicPath)
                .error(R.mipmap.bg_upload_documents)
                .into(dataBinding.cardDrivePage.ivUp)
            // The delete icon appears only in editable mode, so an existing licence cannot be
            // cleared.
            dataBinding.cardDrivePage.setDelVisible(!isCrmBack)
        } else {
            dataBinding.cardDrivePage.ivUp.setImageResource(R.mipmap.bg_upload_documents)
            dataBinding.cardDrivePage.setDelVisible(false)
        }
        if (isCrmBack) {
            dataBinding.tvLabel.setDrawable()
            dataBinding.tvLabel.text = "驾驶证照片"
        }
        dataBinding.llCrmBack.visibility = if (isCrmBack) View.VISIBLE else View.GONE
        dataBinding.bottomBtnLayout.visibility = if (isCrmBack) View.GONE else View.VISIBLE
        dataBinding.cardDrivePage.isEnabled = !isCrmBack

        dataBinding.tvLicNo.text = mBeanDriver?.cardNum
        dataBinding.tvDrivingType.text = mBeanDriver?.drivingType
        // Each bound keeps its first ten characters with hyphens turned into dots, and the two are
        // joined by " - ".
        dataBinding.tvValidTime.text = "${
            mBeanDriver?.validPeriodS?.take(10)?.replace("-", ".")
        } - ${mBeanDriver?.validPeriodE?.take(10)?.replace("-", ".")}"
    }
}
