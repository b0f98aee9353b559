/*
 * Shows a driver's ID card front and back photos, lets the user pick or delete each one, and
 * submits them through DriverViewModel. The view model's getDriverIdInfoOb result fills the screen
 * through setIntentInfo. If the info already holds an ID number, isCrmBack switches the screen to
 * read-only: tapping a photo opens a browser, and the delete icons and bottom button are hidden.
 * Otherwise a tap stores the side in curSelectPos, and the picker's result is routed back through
 * showResultImage. A successful save posts SaveDriverEvent, may open the next licence screen, and
 * finishes the activity.
 */
package com.talravan.transport.driverl.reybao.module.driver

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.DriverIdInfo
import com.talravan.transport.driverl.bean.SaveDriverEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.setDrawable
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverIdBinding
import linwg.ImageBrowser
import org.greenrobot.eventbus.EventBus

class DriverIdFragment : BaseDataBindingFragment<FragmentDriverIdBinding>() {
    private val viewModel: DriverViewModel by viewModels()
    /**
     * Side being picked: 1 is the back, 2 is the front, and -1 means none yet. getFilename and
     * showResultImage both read it, so it must be set before the picker opens.
     */
    private var curSelectPos: Int = -1
    /**
     * Both paths get the same user-name-based prefix in onViewCreated; getFilename chooses between
     * them by curSelectPos.
     */
    private lateinit var pathCardIdFront: String   //设置证件照保存证件照路径
    private lateinit var pathCardIdBack: String   //设置证件照保存证件照路径

    override fun getLayoutID(): Int = R.layout.fragment_driver_id

    /**
     * True once the loaded info has a non-empty idNum. It turns photo taps into view-only
     * browsing.
     */
    private var isCrmBack: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing argument falls back to an empty driverId.
        viewModel.driverId = arguments?.getString("driverId") ?: ""
        pathCardIdBack = "driverImage_${IUser.current.userName}_"
        pathCardIdFront = "driverImage_${IUser.current.userName}_"
        viewModel.getDriverIdInfoOb.observe(viewLifecycleOwner) {
            setIntentInfo(it)
        }
        viewModel.saveUserDriverOb.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(SaveDriverEvent())
            // Only a flow started from login continues to another screen. A missing driving
            // licence takes priority over a missing work licence, and the work-licence flag is
            // passed along.
            if (this@DriverIdFragment.arguments?.getBoolean("fromLogin") == true) {
                val lastMissDriverLic = this@DriverIdFragment.arguments?.getBoolean("missDriverLic", false) ?: false
                val missDriverWorkLic = this@DriverIdFragment.arguments?.getBoolean("missDriverWorkLic", false) ?: false
                if (lastMissDriverLic == true) {
                    activity?.let { act ->
                        val intent = Intent(act, FragmentAgencyActivity::class.java)
                                .putExtra("contentClz", DriverLicFragment::class.java)
                        intent.putExtra("fromLogin", true)
                        intent.putExtra("missDriverWorkLic", missDriverWorkLic)
                        startActivity(intent)
                    }
                } else if (missDriverWorkLic == true) {
                    activity?.let { act ->
                        val intent = Intent(act, FragmentAgencyActivity::class.java)
                                .putExtra("contentClz", DriverWorkLicFragment::class.java)
                        startActivity(intent)
                    }
                }
            }
            // Finishes the host activity after every successful save, whether or not a next screen
            // was started.
            mActivity.finish()
        }
        viewModel.saveUserDriverOverOb.observe(viewLifecycleOwner) {
            // Re-enables the submit button that determineClick disabled, once the save attempt is
            // over.
            dataBinding.tvSure.isEnabled = true
        }
        // Both requests are sent after the observers above are registered, and their results come
        // back through them.
        viewModel.getDriverIdInfo()
        viewModel.getDriverCardNameRule()


        // The front card uses pos 2 and the back card uses pos 1, matching pickDriverPhotoDialog
        // and deleteDriverPhoto.
        dataBinding.cardIdFront.ivUp.setOnClickListener {
            pickDriverPhotoDialog(2)
        }
        dataBinding.cardIdBack.ivUp.setOnClickListener {
            pickDriverPhotoDialog(1)
        }
        dataBinding.cardIdBack.ivDel.setOnClickListener {
            deleteDriverPhoto(1)
        }
        dataBinding.cardIdFront.ivDel.setOnClickListener {
            deleteDriverPhoto(2)
        }
    }

    @SuppressLint("NonConstantResourceId")
    fun onClick(v: View) {

        when (v.id) {

            // tvSure is the only view id handled here; any other id does nothing.
            R.id.tvSure -> {
                determineClick()
            }
        }
    }

    /**
     * 底部弹窗
     *
     * @param pos 传过来的值从1开始 1.背面照  2.正面照
     */
    private fun pickDriverPhotoDialog(pos: Int) {

        // The pairs are listed back then front, so position pos - 1 maps pos 1 to index 0 (back)
        // and pos 2 to index 1 (front).
        if (isCrmBack) {
            ImageBrowser.Builder(mActivity)
                    .position(pos - 1)
                    .imageViews(
                            Pair(viewModel.idBackPath, dataBinding.cardIdBack.ivUp),
                            Pair(viewModel.idFrontPath, dataBinding.cardIdFront.ivUp)
                    )
                    .show()
        } else {
            // Set before getFilename and the callbacks run, since both read it.
            curSelectPos = pos
            val tipText = when (pos) {
                1 -> "请上传身份证头像面"
                2 -> "请上传身份证国徽面"
                else -> ""
            }
            PickImgActionSheet(mActivity,
                    tipText, getFilename()) {
                // Camera and album results go to the same handler, which uses curSelectPos to
                // decide which side to update.
                onCameraCallback(this@DriverIdFragment::showResultImage)
                onAlbumCallback(this@DriverIdFragment::showResultImage)
            }
        }


    }

    private fun getFilename(): String {
        // Any other value, including the initial -1, gives an empty name.
        return when (curSelectPos) {
            1 -> pathCardIdBack
            2 -> pathCardIdFront
            else -> ""
        }
    }

    /**
     * @param curPath 保存证件照并修改对应视图
     */
    private fun showResultImage(curPath: String) {
        // A value other than 1 or 2 leaves the view model and the views unchanged.
        when (curSelectPos) {

            1 -> {
                viewModel.idBackPath = curPath
                Glide.with(this).load(curPath).into(dataBinding.cardIdBack.ivUp)
                dataBinding.cardIdBack.setDelVisible(true)
            }
            2 -> {
                viewModel.idFrontPath = curPath
                Glide.with(this).load(curPath).into(dataBinding.cardIdFront.ivUp)
                dataBinding.cardIdFront.setDelVisible(true)
            }

        }
    }

    /**
     * @param pos 从1开始  1.背面照  2.正面照
     * 删除上传的证件照
     */
    private fun deleteDriverPhoto(pos: Int) {
        when (pos) {
            1 -> {
                dataBinding.cardIdBack.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardIdBack.setDelVisible(false)
                // Clearing the path makes determineClick reject submission until this side is
                // picked again.
                viewModel.idBackPath = ""
            }
            2 -> {
                dataBinding.cardIdFront.ivUp.setImageResource(R.mipmap.bg_upload_documents)
                dataBinding.cardIdFront.setDelVisible(false)
                viewModel.idFrontPath = ""
            }
        }

    }

    private fun determineClick() {

        // The back is checked first, so with both missing only the back's toast appears.
        if (viewModel.idBackPath.isNullOrEmpty()) {
            toast("请上传您的身份证头像面")
            return
        }
        if (viewModel.idFrontPath.isNullOrEmpty()) {
            toast("请上传您的身份证国徽面")
            return
        }
        // Disabled until saveUserDriverOverOb fires, which blocks repeated submits while the save
        // is in flight. The argument 1 is passed through to the view model unchanged.
        dataBinding.tvSure.setEnabled(false)
        viewModel.saveUserDriver(1)
    }

    private fun setIntentInfo(mBeanDriver: DriverIdInfo?) {

        // A null info gives false here, so the screen stays editable.
        isCrmBack = mBeanDriver?.idNum.isNullOrEmpty().not()
        viewModel.idBackPath = mBeanDriver?.idcardBack
        if (!TextUtils.isEmpty(viewModel.idBackPath)) {
            Glide.with(this).load(viewModel.idBackPath)
                    .error(R.mipmap.bg_upload_documents)
                    .into(dataBinding.cardIdBack.ivUp)
            // A loaded photo can be deleted only in editable mode. The error placeholder covers
            // images that fail to load.
            dataBinding.cardIdBack.setDelVisible(!isCrmBack)
        } else {
            dataBinding.cardIdBack.ivUp.setImageResource(R.mipmap.bg_upload_documents)
            dataBinding.cardIdBack.setDelVisible(false)
        }

        viewModel.idFrontPath = mBeanDriver?.idcardFront
        if (!TextUtils.isEmpty(viewModel.idFrontPath)) {
            Glide.with(this).load(viewModel.idFrontPath)
                    .error(R.mipmap.bg_upload_documents)
                    .into(dataBinding.cardIdFront.ivUp)
            dataBinding.cardIdFront.setDelVisible(!isCrmBack)
        } else {
            dataBinding.cardIdFront.ivUp.setImageResource(R.mipmap.bg_upload_documents)
            dataBinding.cardIdFront.setDelVisible(false)
        }
        // setDrawable is called without arguments and the label is replaced with a plain title in
        // read-only mode.
        if (isCrmBack) {
            dataBinding.tvLabel.setDrawable()
            dataBinding.tvLabel.text = "身份证照片"
        }
        dataBinding.llCrmBack.isVisible = isCrmBack
        dataBinding.bottomBtnLayout.isVisible = !isCrmBack
        dataBinding.cardIdBack.isEnabled = !isCrmBack
        dataBinding.cardIdFront.isEnabled = !isCrmBack

        dataBinding.tvId.text = mBeanDriver?.idNum
        dataBinding.tvName.text = mBeanDriver?.idName
        // take(10) keeps the YYYY-MM-DD part of each date, and the dashes become dots, giving
        // YYYY.MM.DD - YYYY.MM.DD.
        dataBinding.tvValidTime.text = mBeanDriver?.idValidPeriodS?.take(10)?.replace("-", ".") + " - " + mBeanDriver?.idValidPeriodE?.take(10)?.replace("-", ".")
    }
}
