/*
 * Collects a reason for deleting the account and submits it. Each radio button sets a numeric code
 * in logoutCode. The last choice, rb5, shows a text box and needs non-empty text. The continue
 * button's selected state follows the current choice and text, but onClick runs its own checks
 * before calling SignOutViewModel.signOut. When signOutOb emits, a toast is shown and the
 * application logs out.
 */
package com.talravan.transport.driverl.reybao.module.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutReasonBinding

class AccountSignOutReasonFragment : BaseDataBindingFragment<FragmentAccountSignOutReasonBinding>() {

    /**
     * Created lazily on first use, which happens when signOutOb is observed in onViewCreated. Its
     * state is observed once at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SignOutViewModel::class.java).apply {
            observeViewModelState(this)
        }
    }

    /**
     * 0 means no reason has been picked, and onClick refuses to submit while it stays 0. No path
     * sets it back to 0 once a radio button is checked.
     */
    private var logoutCode = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.tvCancel.isSelected = false
        dataBinding.etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, 12 characters shows "12/300". This is only a counter and sets no
                // limit itself.
                dataBinding.tvTag.text = "${s?.length ?: 0}/300"
                // Runs on every edit, whichever radio button is checked.
                dataBinding.tvCancel.isSelected = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Any emission, whatever its value, starts the logout.
        viewModel.signOutOb.observe(viewLifecycleOwner) {
            toastCenter("账号注销中，可能需要一点时间，请耐心等待")
            BaseApplication.ctx.loginOut()
        }


        // The text box is visible only for rb5. Hiding it leaves its text in place.
        dataBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            dataBinding.rlContent.visibility =
                if (checkedId == R.id.rb5) View.VISIBLE else View.GONE

            when (checkedId) {
                R.id.rb1 -> {
                    logoutCode = 10
                    dataBinding.tvCancel.isSelected = true
                }
                R.id.rb2 -> {
                    logoutCode = 20
                    dataBinding.tvCancel.isSelected = true
                }
                R.id.rb3 -> {
                    logoutCode = 30
                    dataBinding.tvCancel.isSelected = true
                }
                R.id.rb4 -> {
                    logoutCode = 40
                    dataBinding.tvCancel.isSelected = true
                }
                // Code 90 selects the button only if text is already there. For example, text
                // typed earlier keeps the button selected when the user switches back to rb5.
                R.id.rb5 -> {
                    logoutCode = 90
                    dataBinding.tvCancel.isSelected =
                        dataBinding.etIntroduce.text?.isNotEmpty() == true
                }
            }
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_account_sign_out_reason

    /**
     * Checks the code first, then for rb5 needs trimmed text. Input of only spaces counts as empty
     * here, even though afterTextChanged marks the button selected for it.
     */
    fun onClick(v: View) {
        if (logoutCode == 0) {
            toastCenter("请选择注销原因~")
            return
        }
        // The trimmed text is sent as the remark for every reason. So text left over from an
        // earlier rb5 choice is also sent with rb1 to rb4, even while the box is hidden.
        val otherStr = dataBinding.etIntroduce.text.toString().trim()
        if (dataBinding.radioGroup.checkedRadioButtonId == R.id.rb5 && otherStr.isEmpty()) {
            toastCenter("请输入注销原因~")
            return
        }
        logoutUser(logoutCode, otherStr)
    }

    private fun logoutUser(logoutCode: Int, remark: String) {
        viewModel.signOut(logoutCode, remark)
    }
}
