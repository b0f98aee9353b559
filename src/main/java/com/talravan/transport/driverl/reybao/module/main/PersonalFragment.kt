/*
 * Shows and edits the user's profile. The fields are filled from IUser.userOb, the user can pick a
 * head picture from the camera or the album, and tvSure sends the name and company name through
 * MeViewModel. The picked path is stored in the view model's headPath so that savePersonalInfo
 * sends it. A successful save arrives on savePersonalInfoOb, which shows a toast and closes the
 * activity.
 */
package com.talravan.transport.driverl.reybao.module.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.app.PickImgActionSheet
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentPersonalBinding
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.ext.viewModels

/**
 * 个人信息
 */
class PersonalFragment : BaseDataBindingFragment<FragmentPersonalBinding>() {

    val viewModel by viewModels<MeViewModel>()

    override fun getLayoutID(): Int = R.layout.fragment_personal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        IUser.userOb.observe(viewLifecycleOwner) { userInfo ->
            dataBinding.etName.setText(userInfo.idName.emptyOr(userInfo.nickName))
            // Once idName is set, the name field is locked; only a null or empty idName leaves it
            // editable.
            dataBinding.etName.isEnabled = userInfo.idName.isNullOrEmpty()
            dataBinding.tvPhone.text = userInfo.userName
            dataBinding.etCompanyName.setText(userInfo.companyName)
            Glide.with(this).load(userInfo.headUrl).placeholder(R.mipmap.ic_head_round).into(dataBinding.ivPhoto)
        }
        dataBinding.ivCamera.setColorFilter(Color.WHITE)

        // Fires only after a successful save, because the view model sets this value only in its
        // success block.
        viewModel.savePersonalInfoOb.observe(viewLifecycleOwner){
            toast("保存成功")
            mActivity.finish()
        }
    }

    fun onClick(v: View) {
        when(v.id) {
            R.id.ivPhoto -> {
                // Both callbacks do the same thing: they keep the picked path for the save and
                // show it at once, with the round head image as placeholder.
                PickImgActionSheet(mActivity, "", "head") {
                    onCameraCallback {
                        viewModel.headPath = it
                        Glide.with(mFragment).load(it).placeholder(R.mipmap.ic_head_round).into(dataBinding.ivPhoto)
                    }
                    onAlbumCallback {
                        viewModel.headPath = it
                        Glide.with(mFragment).load(it).placeholder(R.mipmap.ic_head_round).into(dataBinding.ivPhoto)
                    }
                }
            }
            R.id.tvSure -> {
                // Both texts are sent as typed, with no trimming or empty check.
                val name = dataBinding.etName.text.toString()
                val companyName = dataBinding.etCompanyName.text.toString()
                viewModel.savePersonalInfo(name, companyName)
            }
        }
    }

}
