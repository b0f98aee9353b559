/*
 * Collects a payee's name, bank, card number, phone and two ID card photos, then passes them to
 * PayeeViewModel to save. onViewCreated prefills the form from an optional "data" Payee argument,
 * wires each photo slot so it can be picked or cleared, and observes the save results. The photo
 * paths are kept on the view model, and onClick checks them there.
 */
package com.talravan.transport.driverl.reybao.module.payee

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.SavePayeeEvent
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentPayeeBinding
import org.greenrobot.eventbus.EventBus

class PayeeFragment() : BaseDataBindingFragment<FragmentPayeeBinding>() {

    private val viewModel by viewModels<PayeeViewModel> { this }

    override fun getLayoutID() = R.layout.fragment_payee

    /**
     * DataBinding的事件回调,需要在布局文件中设置相应的事件监听
     */
    fun onClick(v: View) {
        when (v.id) {
            // The checks run in form order and stop at the first empty value, so each tap shows at
            // most one toast.
            R.id.tvSure -> {
                val name = dataBinding.etName.text.toString()
                if (name.isEmpty()) {
                    toast("请输入收款人姓名")
                    return
                }
                val bankName = dataBinding.etBankName.text.toString()
                if (bankName.isEmpty()) {
                    toast("请输入开户银行")
                    return
                }
                val bankCardNo = dataBinding.etBankCardNo.text.toString()
                if (bankCardNo.isEmpty()) {
                    toast("请输入银行卡号")
                    return
                }
                val phone = dataBinding.etPhone.text.toString()
                if (phone.isEmpty()) {
                    toast("请输入联系电话")
                    return
                }
                // This path is set by showResultImage or by a prefilled payee, and the delete
                // button blanks it, so a cleared slot fails this check.
                val idBackPath = viewModel.idBackPath
                if (idBackPath.isNullOrEmpty()) {
                    toast("请上传收款人的身份证头像面")
                    return
                }
                val idFrontPath = viewModel.idFrontPath
                if (idFrontPath.isNullOrEmpty()) {
                    toast("请上传收款人的身份证国徽面")
                    return
                }
                // Disabled so that repeated taps cannot start a second save; only the
                // savePayeeOverOb observer turns it back on.
                dataBinding.tvSure.isEnabled = false
                viewModel.savePayee(name, bankName, bankCardNo, phone)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "data" argument, payee is null, the let block is skipped and the form starts
        // empty; with one, every field and photo is prefilled.
        viewModel.payee = arguments?.getParcelable<Payee>("data")
        viewModel.payee?.let { payee ->
            dataBinding.etName.setText(payee.payeeName)
            dataBinding.etPhone.setText(payee.payeeTel)
            dataBinding.etBankName.setText(payee.payeeOpenAccountBank)
            dataBinding.etBankCardNo.setText(payee.payeeOpenAccount)

            Glide.with(mFragment)
                .load(payee.payeeIdcardBack)
                .placeholder(R.mipmap.ic_id_back)
                .error(R.mipmap.ic_id_back)
                .into(dataBinding.cardIdBack.ivUp)
            // The delete icon shows only when the payee already has an image for this side.
            dataBinding.cardIdBack.setDelVisible(!payee.payeeIdcardBack.isNullOrEmpty())

            Glide.with(mFragment)
                .load(payee.payeeIdcardFront)
                .placeholder(R.mipmap.ic_id_front)
                .error(R.mipmap.ic_id_front)
                .into(dataBinding.cardIdFront.ivUp)
            dataBinding.cardIdFront.setDelVisible(!payee.payeeIdcardFront.isNullOrEmpty())

            // Seeding the stored image values lets an unchanged payee pass the photo checks in
            // onClick without picking new images.
            viewModel.idBackPath = payee.payeeIdcardBack
            viewModel.idFrontPath = payee.payeeIdcardFront
        }
        dataBinding.cardIdBack.ivDel.setOnClickListener {
            dataBinding.cardIdBack.ivUp.setImageResource(R.mipmap.ic_id_back)
            dataBinding.cardIdBack.setDelVisible(false)
            // The empty string is rejected by the isNullOrEmpty check in onClick, and the
            // placeholder image is restored.
            viewModel.idBackPath = ""
        }
        dataBinding.cardIdBack.ivUp.setOnClickListener {
            // Camera and album results both go to showResultImage with slot 0, the back card, and
            // the file prefix includes the current user's name.
            PickImgActionSheet(mActivity, "请上传收款人身份证头像面", "payeeImage_${IUser.current.userName}_") {
                onCameraCallback { curPath ->
                    showResultImage(curPath, 0)
                }
                onAlbumCallback { curPath ->
                    showResultImage(curPath, 0)
                }
            }
        }
        dataBinding.cardIdFront.ivDel.setOnClickListener {
            dataBinding.cardIdFront.ivUp.setImageResource(R.mipmap.ic_id_front)
            dataBinding.cardIdFront.setDelVisible(false)
            viewModel.idFrontPath = ""
        }
        dataBinding.cardIdFront.ivUp.setOnClickListener {
            PickImgActionSheet(mActivity, "请上传收款人身份证国徽面", "payeeImage_${IUser.current.userName}_") {
                onCameraCallback { curPath ->
                    showResultImage(curPath, 1)
                }
                onAlbumCallback { curPath ->
                    showResultImage(curPath, 1)
                }
            }
        }
        // After a successful save this shows a toast, posts SavePayeeEvent for other subscribers
        // and closes the hosting activity.
        viewModel.savePayeeOb.observe(viewLifecycleOwner) {
            toast("保存成功")
            EventBus.getDefault().post(SavePayeeEvent())
            mActivity.finish()
        }
        // Emits when a save attempt ends and re-enables the submit button that onClick disabled.
        viewModel.savePayeeOverOb.observe(viewLifecycleOwner) {
            dataBinding.tvSure.isEnabled = true
        }
    }

    /**
     * 显示拍照或相册选的结果
     */
    internal fun showResultImage(curPath: String, curSelectPos: Int) {
        // Slot 0 updates the back card and slot 1 the front card; any other value changes nothing.
        // The path is stored first so that onClick sees it.
        if (curSelectPos == 0) {
            viewModel.idBackPath = curPath
            Glide.with(this).load(curPath).into(dataBinding.cardIdBack.ivUp)
            dataBinding.cardIdBack.setDelVisible(true)
        } else if (curSelectPos == 1) {
            viewModel.idFrontPath = curPath
            Glide.with(this).load(curPath).into(dataBinding.cardIdFront.ivUp)
            dataBinding.cardIdFront.setDelVisible(true)
        }
    }

}
