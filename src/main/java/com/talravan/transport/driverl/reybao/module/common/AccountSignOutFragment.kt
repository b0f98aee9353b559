/*
 * Shows the account deletion notice and makes the user tick an agreement icon before moving on to
 * the reason screen. The agreement icon's selected state is the only gate. Tapping the icon
 * toggles it and sets the continue button's selected look to match. The continue click checks only
 * the icon, then opens AccountSignOutReasonFragment inside FragmentAgencyActivity. The title bar
 * icon opens a phone bottom sheet for customer service, and a link opens a bundled HTML notice in
 * GreenWebActivity.
 */
package com.talravan.transport.driverl.reybao.module.common

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.showTelBottomSheet
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutBinding
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.talravan.transport.driverl.reybao.utils.StringUtil

class AccountSignOutFragment : BaseDataBindingFragment<FragmentAccountSignOutBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.titleBar.onRightImageClick {
            mActivity.showTelBottomSheet(
                "联系客服",
                getString(R.string.phone_customer)
            )
        }

        dataBinding.tvPhone.text = "当前账号：" + (StringUtil.hidePhone(IUser.current.userName))

        val dealString = SpannableString("尊敬的用户：\n" +
                "注销后，您在镖神管家APP内的一切信息将被清空并且无法找回，若您账户内有余额、优惠券、积分及其他虚拟资产等未使用也视为您自动放弃，即使您使用同一账号重新注册登录也无法恢复，请谨慎操作。")

        // The offsets 37 and 72 count UTF-16 characters into the notice text, so characters 37 to
        // 71 are bold. Editing the text before or inside that range moves the bold part. An end
        // past the text length makes setSpan throw.
        dealString.setSpan(
            StyleSpan(Typeface.BOLD),//粗体
            37,
            72,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        dataBinding.tvContent.text = dealString

        // Starts unselected, and only the agreement toggle below changes it afterwards.
        dataBinding.tvCancel.isSelected = false
        dataBinding.tvCancel.setOnClickListener {
            // When the icon is not ticked, the tap only shows a toast and nothing opens.
            if (!dataBinding.ivAgree.isSelected) {
                toastCenter("请确认您同意并勾选账户注销须知")
                return@setOnClickListener
            }
            // activity is null once the fragment is detached, and in that case nothing is started.
            // The reason fragment's class goes to the host activity under the contentClz extra.
            activity?.let {
                startActivity(
                    Intent(it, FragmentAgencyActivity::class.java)
                        .putExtra("contentClz", AccountSignOutReasonFragment::class.java)
                )
            }
        }

        dataBinding.ivAgree.setOnClickListener {
            dataBinding.ivAgree.isSelected = !dataBinding.ivAgree.isSelected
            dataBinding.tvCancel.isSelected = dataBinding.ivAgree.isSelected
        }

        // Looked up through the root view, not through the binding.
        view.findViewById<View>(R.id.tvLoginAgree).setOnClickListener {
            GreenWebActivity.open(mActivity, "file:///android_asset/web/logout.html")
        }

    }

    override fun getLayoutID(): Int = R.layout.fragment_account_sign_out
}
