/*
 * Shows a driver's work licence image with its details, and lets the user upload one and submit
 * it. onViewCreated stores the driver id, wires the delete and upload icons and the observers,
 * then requests the licence info and the card name rule. The loaded info sets isCrmBack, which
 * switches the screen to read-only: the image can only be previewed, the card is disabled and the
 * bottom buttons are hidden. The image path lives in viewModel.workLicencePath, which picking,
 * deleting, loading and the submit check all share.
 */
package com.talravan.transport.driverl.reybao.module.driver

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.DriverWorkLicInfo
import com.talravan.transport.driverl.bean.SaveDriverEvent
import com.talravan.transport.driverl.core.ext.setDrawable
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverWorkLicBinding
import linwg.ImageBrowser
import org.greenrobot.eventbus.EventBus

class DriverWorkLicFragment : BaseDataBindingFragment<FragmentDriverWorkLicBinding>() {
    private val viewModel by viewModels<DriverViewModel>()

    /**
     * Set in onViewCreated from the current user's name, and passed to the picker as its path
     * argument.
     */
    private lateinit var pathCardBussCard: String

    /**
     * Stays false until the info arrives, so a tap before then opens the picker rather than the
     * preview.
     */
    private var isCrmBack = false

    override fun getLayoutID(): Int = R.layout.fragment_driver_work_lic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, never null.
        viewModel.driverId = arguments?.getString("driverId")?:""

        pathCardBussCard = "driverImage_" + IUser.current.userName + "_"

        dataBinding.cardBussCard.ivDel.setOnClickListener { deleteDriverPhoto() }

        dataBinding.cardBussCard.ivUp.setOnClickListener { pickDriverPhotoDialog() }

        viewModel.getDriverWorkLicInfoOb.observe(viewLifecycleOwner) {
            setIntentInfo(it)
        }

        // A successful save posts SaveDriverEvent and closes the host activity.
        viewModel.saveUserDriverOb.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(SaveDriverEvent())
            mActivity.finish()
        }

        // Re-enables the button that determineClick disabled once a save attempt ends.
        viewModel.saveUserDriverOverOb.observe(viewLifecycleOwner) {
            dataBinding.tvSure.isEnabled = true
        }

        viewModel.getDriverWorkLicInfo()
        viewModel.getDriverCardNameRule()
    }

    /**
     * Only tvSure is handled; any other view id does nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvSure -> determineClick()
        }
    }

    private fun pickDriverPhotoDialog() {
        if (isCrmBack) {
            // Already verified: only preview the existing licence image
            ImageBrowser.Builder(mActivity)
                .imageViews(Pair.create(viewModel.workLicencePath, dataBinding.cardBussCard.ivUp))
                .show()
        } else {
            PickImgActionSheet(mActivity, "请上传驾驶员从业资格证", pathCardBussCard) {
                onCameraCallback { curPath: String -> showResultImage(curPath) }
                onAlbumCallback {
                    showResultImage(
                        it
                    )
                }
            }
        }
    }

    /**
     * Shared by the camera and album callbacks: it stores the new path and shows the delete icon.
     */
    fun showResultImage(curPath: String) {
        viewModel.workLicencePath = curPath

        Glide.with(this).load(curPath).into(dataBinding.cardBussCard.ivUp)

        dataBinding.cardBussCard.setDelVisible(true)
    }

    private fun deleteDriverPhoto() {
        // Clearing the path means a later submit stops at the empty-path check.
        dataBinding.cardBussCard.ivUp.setImageResource(R.mipmap.bg_upload_documents)
        dataBinding.cardBussCard.setDelVisible(false)
        viewModel.workLicencePath = ""
    }

    private fun determineClick() {
        // Both a null and an empty path block saving.
        if (viewModel.workLicencePath.isNullOrEmpty()) {
            toast("请上传从业资格证")
            return
        }

        // Disabled so repeated taps cannot start more saves while one is running.
        dataBinding.tvSure.isEnabled = false
        viewModel.saveUserDriver(3)
    }

    /**
     * 设置驾驶员从业资格证信息
     */
    private fun setIntentInfo(mBeanDriver: DriverWorkLicInfo?) {
        // The screen is read-only only when nvqNum is non-empty, so a null bean leaves it
        // editable.
        isCrmBack = mBeanDriver?.nvqNum.isNullOrEmpty().not()

        // The path may become null here, which the empty check below treats as no image.
        viewModel.workLicencePath = mBeanDriver?.qualificationCertLic

        if (!TextUtils.isEmpty(viewModel.workLicencePath)) {
            Glide.with(mActivity).load(viewModel.workLicencePath)
                .error(R.mipmap.bg_upload_documents)
                .into(dataBinding.cardBussCard.ivUp)

            // The delete icon appears only in editable mode.
            dataBinding.cardBussCard.setDelVisible(!isCrmBack)
        } else {
            dataBinding.cardBussCard.ivUp.setImageResource(R.mipmap.bg_upload_documents)
            dataBinding.cardBussCard.setDelVisible(false)
        }

        if (isCrmBack) {
            dataBinding.tvLabel.setDrawable()
            dataBinding.tvLabel.text = "从业资格证"
        }

        dataBinding.llCrmBack.visibility = if (isCrmBack) View.VISIBLE else View.GONE
        dataBinding.bottomBtnLayout.visibility = if (isCrmBack) View.GONE else View.VISIBLE

        dataBinding.cardBussCard.isEnabled = !isCrmBack

        dataBinding.tvName.text = mBeanDriver?.trueName
        dataBinding.tvAddress.text = mBeanDriver?.address
        dataBinding.tvWorkLicClass.text = mBeanDriver?.nvqType
        dataBinding.tvWorkLicClass.text = mBeanDriver?.nvqType
        dataBinding.tvWorkLicNo.text = mBeanDriver?.nvqNum
        dataBinding.tvFirstIssueDate.text = mBeanDriver?.firstIssueDateStr
        // Keeps the first ten characters and turns dashes into dots, so "yyyy-MM-dd HH:mm" shows
        // as "yyyy.MM.dd".
        dataBinding.tvValidPeriodS.text = mBeanDriver?.validPeriodS?.take(10)?.replace("-", ".")
        dataBinding.tvValidPeriodE.text = mBeanDriver?.validPeriodE?.take(10)?.replace("-", ".")
        dataBinding.tvIssuingAuthority.text = mBeanDriver?.issuingAuthority
    }

}
