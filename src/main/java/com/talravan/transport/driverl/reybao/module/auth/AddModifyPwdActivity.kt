/*
 * One screen sets, changes or resets the password, with the mode held in `modifyType`. In
 * `onCreate`, the `fromLogin` extra selects reset mode 3 at once; otherwise the view model's
 * `checkSetPwd` result picks mode 1 or 2 through `setNetBackType`. `changeModifyWay` then swaps
 * between modes 2 and 3. On confirm, `sendConfirmPwd` checks the fields for the current mode,
 * hashes passwords with `HmacUtil.encry` and calls `setPwd` or `forgetPwd`; the observed results
 * toast and close the screen. A successful code request starts a one-second countdown on
 * `mHandler`, and `onDestroy` clears it.
 */
package com.talravan.transport.driverl.reybao.module.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.talravan.transport.driverl.core.util.EmptyUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.DataBindingActivity
import com.talravan.transport.driverl.reybao.databinding.ActivityAddModifyPwdBinding
import com.talravan.transport.driverl.reybao.utils.HmacUtil

/**
 * 设置密码，修改密码，忘记密码
 */
class AddModifyPwdActivity : DataBindingActivity<ActivityAddModifyPwdBinding>() {

    /**
     * Read from the intent extra "fromLogin"; when true the screen goes straight to reset mode
     * without asking the server whether a password exists.
     */
    private var fromLogin: Boolean = false

    /**
     * The first read of this property happens in `onCreate`, where it both creates the ViewModel
     * and registers `observeViewModelState`.
     */
    private val viewModel: ModifyPwdViewModel by ActivityViewModelLazy(this, ModifyPwdViewModel::class.java, this)

    /**
     * Main-looper handler that runs the countdown ticks; `onDestroy` clears it so no queued tick
     * touches views after the activity is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 1：第一次设置密码，
     * 2：第二次设置密码（变更旧密码）,
     * 3：重新设置密码（忘记密码后重新设置密码）
     */
    private var modifyType = -1

    /**
     * Seconds left before a new code may be requested; put back to 60 only when a countdown
     * reaches zero.
     */
    private var countTime = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromLogin = intent.getBooleanExtra("fromLogin",false)
        window.setBackgroundDrawable(null)

        dataBinding.ivPhoneClear.visibility = View.GONE
        dataBinding.ivNewClear.visibility = View.GONE
        dataBinding.ivOldClear.visibility = View.GONE

        // A stored phone number is filled in and locked, so reset requests use that number.
        if (!TextUtils.isEmpty(PreferencesUtil.getPhone())) {
            dataBinding.etPhone.setText(PreferencesUtil.getPhone())
            dataBinding.etPhone.isEnabled = false
            dataBinding.etPhone.isFocusable = false
        }

        // Shows the clear icon for the old password field only while it has text; the new password
        // watcher below does the same for its field.
        dataBinding.editOldPwd.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val length = dataBinding.editOldPwd.text.toString().length
                dataBinding.ivOldClear.visibility = if (length > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        dataBinding.editNewPwd.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val length = dataBinding.editNewPwd.text.toString().length
                dataBinding.ivNewClear.visibility = if (length > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        // On success the button shows the full 60 seconds and is disabled; the first tick a second
        // later shows 59.
        viewModel.requestCheckCodeOb.observe(this, {
            if (it) {
                dataBinding.tvClickCode.text = getString(R.string.resend,countTime)
                dataBinding.tvClickCode.isEnabled = false
                //发送验证码成功
                textCountDown()
                toastCenter("验证码发送成功")
            } else {
                toastCenter("请求验证码失败，请稍后重试")
            }
        })

        // Only a true result closes the screen; false leaves the inputs in place.
        viewModel.setPwdOb.observe(this, {
            if (it) {
                toastCenter("修改成功")
                finish()
            }
        })

        viewModel.forgetPwdOb.observe(this, {
            if (it) {
                toastCenter("修改成功")
                finish()
            }
        })

        if (fromLogin) {
            setForgetPwd()
        } else {
            // The holder stays invisible until `setNetBackType` has chosen a layout, so the user
            // never sees the wrong form while `checkSetPwd` is pending.
            dataBinding.holderLayout.visibility = View.INVISIBLE
            dataBinding.checkCodeLayout.visibility = View.GONE
            //已设置过密码时为2（修改密码），否则为1（设置密码）
            viewModel.checkSetPwdOb.observe(this, Observer {
                // `it == true` treats null like false, so an unknown result shows the first-time
                // set form (mode 1).
                setNetBackType(if (it == true) 2 else 1)
            })
            viewModel.checkSetPwd()
        }


    }

    override fun onDestroy() {
        // Passing null removes every pending countdown runnable.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tvClickConfirm -> {
                sendConfirmPwd()
            }
            R.id.tvClickCode -> {
                // The code button only sends a request in mode 3; in other modes a tap does
                // nothing.
                if (modifyType == 3) {
                    // Trims spaces and control characters at both ends before the phone check.
                    val str = dataBinding.etPhone.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(str)) {
                        toastCenter(getString(R.string.regist_input_phone))
                        return
                    }
                    if (!EmptyUtil.isPhoneNum(str)) {
                        toastCenter("请输入正确的手机号码")
                        return
                    }
                    viewModel.requestCheckCode(str)
                }
            }
            R.id.tvChangeWay -> {
                changeModifyWay()
            }
            R.id.ivNewClear -> {
                dataBinding.editNewPwd.setText("")
                dataBinding.ivNewClear.visibility = View.GONE
            }
            R.id.ivOldClear -> {
                dataBinding.editOldPwd.setText("")
                dataBinding.ivOldClear.visibility = View.GONE
            }
            R.id.ivPhoneClear -> {
                dataBinding.etPhone.setText("")
                dataBinding.ivPhoneClear.visibility = View.GONE
            }
        }
    }

    /**
     * Reset layout: phone, code and new password rows shown, mode switch hidden, so this mode
     * cannot be left.
     */
    private fun setForgetPwd() {
        dataBinding.phoneLayout.visibility = View.VISIBLE
        dataBinding.checkCodeLayout.visibility = View.VISIBLE
        dataBinding.newPwdLayout.visibility = View.VISIBLE
        dataBinding.tvChangeWay.visibility = View.GONE

        modifyType = 3
        dataBinding.tvClickConfirm.text = "确认"
        dataBinding.tvPwdTag.text = "忘记密码"
    }

    /**
     * 根据是否已设置过密码设置显示的 ui
     */
    private fun setNetBackType(type: Int) {
        // Mode 1 shows a single field, `editOldPwd`, re-hinted as the password to set;
        // `sendConfirmPwd` sends its value as the new password.
        if (type == 1) {
            dataBinding.newPwdLayout.visibility = View.GONE
            dataBinding.tvChangeWay.visibility = View.GONE
            dataBinding.tvPwdTag.text = "设置密码"
            dataBinding.phoneLayout.visibility = View.GONE
            dataBinding.oldPwdLayout.visibility = View.VISIBLE
            dataBinding.editOldPwd.hint = "请输入密码"
            dataBinding.checkCodeLayout.visibility = View.GONE

            modifyType = 1
            dataBinding.tvClickConfirm.text = "确认"
        } else {
            dataBinding.editOldPwd.hint = "请输入原密码"
            dataBinding.editNewPwd.hint = "请输入新密码"
            dataBinding.newPwdLayout.visibility = View.VISIBLE
            dataBinding.tvChangeWay.visibility = View.VISIBLE
            dataBinding.oldPwdLayout.visibility = View.VISIBLE
            dataBinding.phoneLayout.visibility = View.GONE
            dataBinding.tvPwdTag.text = "修改密码"

            modifyType = 2
            dataBinding.tvClickConfirm.text = "确认修改"
        }
        dataBinding.holderLayout.visibility = View.VISIBLE
    }

    /**
     * Each call posts one runnable that decrements and re-posts itself until `countTime` reaches
     * 0. Starting from 60, the 60th tick shows "重新发送", re-enables the button and resets the count
     * to 60.
     */
    private fun textCountDown() {
        mHandler.postDelayed({
            countTime -= 1
            if (countTime <= 0) {
                //重新发送
                dataBinding.tvClickCode.text = "重新发送"
                dataBinding.tvClickCode.isEnabled = true
                countTime = 60
            } else {
                val string = resources.getString(R.string.resend)
                val formatString = String.format(string, countTime)
                dataBinding.tvClickCode.text = formatString
                dataBinding.tvClickCode.isEnabled = false
                textCountDown()
            }
        }, 1000)
    }

    /**
     * 修改密码的时候页面变化的两种情况
     */
    private fun changeModifyWay() {
        // Clears all inputs so values typed in one mode are not sent in the other.
        dataBinding.editCheckCode.setText("")
        dataBinding.editOldPwd.setText("")
        dataBinding.editNewPwd.setText("")
        // Toggles between mode 2 (old plus new password) and mode 3 (phone, code and new
        // password); any mode other than 2 goes to 2.
        if (modifyType == 2) {
            //修改成条验证码的方式
            dataBinding.etPhone.hint = "请输入手机号码"
            dataBinding.checkCodeLayout.visibility = View.VISIBLE
            dataBinding.phoneLayout.visibility = View.VISIBLE
            dataBinding.oldPwdLayout.visibility = View.GONE
            dataBinding.editCheckCode.hint = "请输入验证码"
            modifyType = 3
        } else {
            //修改成条原密码的方式
            dataBinding.editOldPwd.hint = "请输入原密码"
            dataBinding.checkCodeLayout.visibility = View.GONE
            dataBinding.phoneLayout.visibility = View.GONE
            dataBinding.oldPwdLayout.visibility = View.VISIBLE
            modifyType = 2
        }
    }

    /**
     * Checks fields for the current mode, stops at the first failure with a toast, and only then
     * calls the view model.
     */
    private fun sendConfirmPwd() {
        var oldPwd = ""
        var newPwd = ""
        var pwdType = ""
        var checkCode = ""
        var phoneNum = ""
        when (modifyType) {
            // Mode 1 uses `pwdType` "20" and a 6 to 14 character password from `editOldPwd`, with
            // `oldPwd` empty; "abc12" (5 characters) stops here with a toast.
            1 -> {
                //设置密码
                pwdType = "20"
                if (TextUtils.isEmpty(dataBinding.editOldPwd.text)) {
                    toastCenter("请输入密码")
                    return
                } else if (dataBinding.editOldPwd.text.toString().length !in 6..14) {
                    toastCenter("请输入6-14位密码")
                    return
                }
                newPwd = HmacUtil.encry(dataBinding.editOldPwd.text.toString())
                oldPwd = ""
            }
            // Mode 2 uses `pwdType` "10" and checks both fields against the same 6 to 14 length
            // range before hashing each one.
            2 -> {
                //设置原密码，新密码
                pwdType = "10"
                if (TextUtils.isEmpty(dataBinding.editOldPwd.text)) {
                    toastCenter("请输入原密码")
                    return
                } else if (dataBinding.editOldPwd.text.toString().length !in 6..14) {
                    toastCenter("请输入6-14位原密码")
                    return
                }
                oldPwd = HmacUtil.encry(dataBinding.editOldPwd.text.toString())

                if (TextUtils.isEmpty(dataBinding.editNewPwd.text)) {
                    toastCenter("请输入新密码")
                    return
                } else if (dataBinding.editNewPwd.text.toString().length !in 6..14) {
                    toastCenter("请输入6-14位新密码")
                    return
                }
                newPwd = HmacUtil.encry(dataBinding.editNewPwd.text.toString())
            }
            else -> {
                //忘记密码需要输入手机号，验证码，新密码
                if (TextUtils.isEmpty(dataBinding.etPhone.text)) {
                    toastCenter(getString(R.string.regist_input_phone))
                    return
                } else if (!EmptyUtil.isPhoneNum(dataBinding.etPhone.text.toString())) {
                    toastCenter("请输入正确的手机号码")
                    return
                }

                if (TextUtils.isEmpty(dataBinding.editCheckCode.text)) {
                    toastCenter("请输入验证码")
                    return
                }
                if (TextUtils.isEmpty(dataBinding.editNewPwd.text)) {
                    toastCenter("请输入新密码")
                    return
                } else if (dataBinding.editNewPwd.text.toString().length !in 6..14) {
                    toastCenter("请输入6-14位新密码")
                    return
                }
                phoneNum = dataBinding.etPhone.text.toString()
                newPwd = HmacUtil.encry(dataBinding.editNewPwd.text.toString())
                checkCode = dataBinding.editCheckCode.text.toString()
            }
        }
        // Modes 1 and 2 go to `setPwd`; any other value, including -1, goes to `forgetPwd` with
        // the phone, the code and the hashed new password.
        if (modifyType == 1 || modifyType == 2) {
            viewModel.setPwd(newPwd, oldPwd, pwdType)
        } else {
            viewModel.forgetPwd(phoneNum, checkCode, newPwd)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_modify_pwd
    }
}
