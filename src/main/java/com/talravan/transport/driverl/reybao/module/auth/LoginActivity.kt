/*
 * Drives a phone-number login screen that signs in either by SMS code or by password, once the
 * user has agreed to the terms. Taps arrive at onClick, which checks agreement and input and then
 * calls the view model. Three observed streams update the code button, run a one-second resend
 * countdown, and, when IUser reports a login, open MainActivity with missing-document flags and
 * close this screen. Agreement lives in DRTApp.isAgree and preferences, and the privacy dialog
 * sets it. That dialog also starts third-party SDKs and a one-time update check. orgLoginWay picks
 * which inputs are shown and validated.
 */
package com.talravan.transport.driverl.reybao.module.auth

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.MePageInfo
import com.talravan.transport.driverl.core.base.EditTextFinder
import com.talravan.transport.driverl.core.constants.URLConstants
import com.talravan.transport.driverl.core.util.EmptyUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.reybao.DRTApp
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.DataBindingActivity
import com.talravan.transport.driverl.reybao.databinding.ActivityNewLoginBinding
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.talravan.transport.driverl.reybao.utils.HmacUtil
import com.talravan.transport.driverl.reybao.utils.ThirdPartSdkLauncher
import com.taobao.update.datasource.UpdateDataSource

class LoginActivity : DataBindingActivity<ActivityNewLoginBinding>(), EditTextFinder {
    /**
     * The view model is built on first use and its state is observed through the activity at that
     * moment.
     */
    private val viewModelLazy =
        LoginViewModelLazy<LoginViewModel>(
            this,
            LoginViewModel::class.java,
            this
        )
    /**
     * Every read goes through the lazy, so the first read in onCreate creates the model and starts
     * observing its state.
     */
    private val viewModel: LoginViewModel
        get() = viewModelLazy.value
    /**
     * 1 means SMS-code login and 2 means password login; changeCodePwdLogin flips it, and orgLogin
     * uses it to pick which field to check and which view-model call to make.
     */
    private var orgLoginWay = 1
    /**
     * Main-looper handler that runs the resend countdown; onDestroy empties its queue so no
     * pending tick touches the views after the screen is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds left before a code can be requested again; textCountDown lowers it each tick and
     * puts it back to 60 when it reaches 0.
     */
    private var countTime = 60

    override fun getLayoutId(): Int {
        return R.layout.activity_new_login
    }

    override fun onResume() {
        super.onResume()
        // The button is disabled while a login request is in flight, so it is re-enabled whenever
        // the screen comes back.
        dataBinding.tvClickLogin.isEnabled = true
        // Refills the field from the number saved by the last code request only when the field is
        // empty, so a number passed in through the intent in onCreate is kept.
        if (dataBinding.etPhone.length()==0 &&!TextUtils.isEmpty(PreferencesUtil.getPhone())){
            dataBinding.etPhone.setText(PreferencesUtil.getPhone())
            dataBinding.etPhone.setSelection(dataBinding.etPhone.length())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On success the button shows 60 seconds and is disabled before the countdown starts, so
        // no second code can be requested meanwhile.
        viewModel.requestCheckCodeOb.observe(this) {
            if (it) {
                dataBinding.tvClickCode.text =
                    getString(com.talravan.transport.driverl.reybao.R.string.resend, countTime)
                dataBinding.tvClickCode.isEnabled = false
                textCountDown()
                toastCenter("验证码发送成功")
            } else {
                toastCenter("请求验证码失败，请稍后重试")
            }
        }
        // Both login streams re-enable the button whatever the outcome, but move on only when
        // IUser reports a logged-in user.
        viewModel.verificationCodeLoginOb.observe(this) {
            dataBinding.tvClickLogin.isEnabled = true
            if (IUser.isLogin()) {
                processLoginResult(it)
            }
        }
        viewModel.pwdLoginOb.observe(this) {
            dataBinding.tvClickLogin.isEnabled = true
            if (IUser.isLogin()) {
                processLoginResult(it)
            }
        }

        // A number passed by the caller fills the field, and the cursor is moved to its end; a
        // null extra leaves the field empty.
        val initPhone = intent.getStringExtra("initPhone")
        dataBinding.etPhone.setText(initPhone)
        dataBinding.etPhone.setSelection(dataBinding.etPhone.length())
        initView()
        // The dialog shows only until its agree button stores this flag as true.
        if (PreferencesUtil.getBoolean(this, "showPrivacyDialog") == false) {
            showPrivacyDialog()
        }

        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is visible only while the field has text.
            override fun afterTextChanged(s: Editable?) {
                dataBinding.ivPhoneClear.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        dataBinding.ivPhoneClear.setOnClickListener {
            dataBinding.etPhone.setText("")
        }

        // The update check runs at most once per process and only after agreement; if agreement
        // comes later, the dialog's agree handler starts it instead.
        if (!DRTApp.hasCheckUpdate && DRTApp.isAgree) {
            DRTApp.hasCheckUpdate = true
            UpdateDataSource.getInstance().startUpdate(false)
        }
    }

    /**
     * Each document flag is inverted into a missing flag, and a null result or a null flag counts
     * as missing, so a null result sends all three extras as true.
     */
    private fun processLoginResult(result: MePageInfo?) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("fromLogin", true)
            putExtra("missDriverIdCard", !(result?.idCardFlag ?: false))
            putExtra("missDriverLic", !(result?.driverLicFlag ?: false))
            putExtra("missDriverWorkLic", !(result?.qualificationFlag ?: false))
        }
        startActivity(intent)
        // Finishing closes the login screen, so going back from MainActivity does not return here.
        finish()
    }

    /**
     * Builds the agreement text with two link spans and bold passages, then shows it in a dialog
     * that cannot be cancelled, so the user must press one of its two buttons.
     */
    private fun showPrivacyDialog() {
        val sb = SpannableStringBuilder()
        sb.append("在您注册或者登录镖神管家app的过程中，您需要通过点击同意的形式在线签署")
        // The start is taken before the append and the end after it, so the link covers exactly
        // the bracketed title.
        val start = sb.length
        sb.append("《用户协议》")
        val end = sb.length
        sb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#3396fb")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                GreenWebActivity.open(mActivity, URLConstants.PROTOCOL)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append("、")
        val start1 = sb.length
        sb.append("《隐私政策》")
        val end1 = sb.length
        sb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#3396fb")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                GreenWebActivity.open(mActivity, URLConstants.PRIVACY)
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        appendHighlight(
            sb,
            "请您务必仔细阅读、充分理解条款内容后再点击同意（尤其是以粗体并下划线标识的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制）。\n"
        )
        sb.append(
            "我们在应用第一次启动时，需要收集设备MAC地址、唯一设备识别码（IMEI、MEID、ANDROID ID、IDFA、OPENUDID、OAID、SIM 卡 IMSI ）此类信息，"
        )
        appendHighlight(sb, "目的是用于确认您的唯一身份，以方便我们能为您提供一致的服务。")
        sb.append(
            "您如果拒绝授权提供，将无法享受一致性的服务，将无法使用本产品。\n" + "当您使用镖神管家APP时，"
        )
        appendHighlight(
            sb,
            "为识别账号异常状态、了解产品适配性、保障您正常使用我们的服务，维护我们服务的正常运行，改进及优化我们的服务体验以及保障您的账号安全，我们会根据您在软件安装或使用中的具体操作，接收并记录您所使用的常用设备信息"
        )
        sb.append(
            "（包括硬件名称、型号、设备MAC地址、UUlD、IDFA、 IMEI、OAID、"
        )
        appendHighlight(sb, "获取软件安装列表：判断应用是否存活")
        sb.append(
            "）、操作系统、登陆IP地址、镖神管家软件版本号、接入网络的方式、类型、状态和名称、网络质量数据、设备加速器、设备所在位置相关信息（包括您授权的GPS位置以及WLAN接入点、蓝牙和基站此类传感器信息）以及您的操作日志、服务日志信息。\n"
        )
        appendHighlight(
            sb,
            "同时，第三方还会收集您设备的设备版本、系统版本、生成ID、手机样式、手机名、ICCID、BSSID、MAC地址、IMSI、IMEI、OAID、Android ID、GUID、OPENUDID、IDFA、MEID用于版本升级"
        )
        sb.append(
            "，我们将在您同意该隐私政策后，允许第三方SDK收集您的个人信息。\n" + "请充分知晓，如您在镖神管家使用这类第三方提供的服务，您将同意由其直接收集和处理您的个人信息。前述第三方收集和处理个人信息的行为应遵守其自身的个人信息保护政策，为了最大程度保障您的信息安全，我们建议您在使用任何第三方SDK服务前先行查看其隐私政策。\n"
        )
        appendHighlight(
            sb,
            "请您注意：如果您不同意《用户协议》、《隐私政策》中的任何内容，请您点击“暂不使用”按钮，停止使用镖神管家平台服务。如您已阅读并点击“同意”即表示您已充分阅读、理解并接受其全部内容，并表明您也同意镖神管家可以依据以上隐私政策来处理您的个人信息。"
        )
        sb.append(
            "如您对以上用户协议、隐私协议有任何疑问，您可联系镖神管家客服。\n"
        )

        appendHighlight(sb, "点击同意即表示您已阅读并同意《用户协议》、《隐私政策》。")

        val myCommonDialog =
            MyCommonDialog.Builder(this).setTitle("用户协议和隐私政策")
                .setContentView(R.layout.layout_dialog_privacy)

                .setRightText("同意").setLeftText("不同意").create()
        (myCommonDialog.btRight).setOnClickListener { v: View? ->
            PreferencesUtil.putBoolean(mActivity, "showPrivacyDialog", true)
            // The first flag written above is the one onCreate checks to skip this dialog on later
            // launches; this one records consent.
            PreferencesUtil.putBoolean(mActivity, "agreePrivacy", true)
            // onClick and the agreement text read this flag, so once it is set they let the user
            // go on without this dialog.
            DRTApp.isAgree = true
            ThirdPartSdkLauncher.launch(application)
            // Shares the once-per-process guard with onCreate, so agreeing never starts a second
            // update check.
            if (!DRTApp.hasCheckUpdate) {
                DRTApp.hasCheckUpdate = true
                UpdateDataSource.getInstance().startUpdate(false)
            }
            myCommonDialog.dismiss()
        }
        (myCommonDialog.btLeft).setOnClickListener { myCommonDialog.dismiss() }
        myCommonDialog.setCancelable(false)
        val tvContent =
            myCommonDialog.contentView.findViewById<TextView>(R.id.tvMsg)
        // The transparent highlight keeps a tapped link from getting a coloured background, and
        // LinkMovementMethod below is what lets the ClickableSpans receive taps.
        tvContent.highlightColor = Color.TRANSPARENT
        tvContent.text = sb
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        myCommonDialog.show()
    }

    /**
     * Appends the content under one span that covers it; the subclass sets a bold typeface before
     * the parent applies the dark colour, so highlighted passages are both bold and dark.
     */
    private fun appendHighlight(sb: SpannableStringBuilder, content: String) {
        sb.append(
            content,
            object : ForegroundColorSpan(Color.parseColor("#222222")) {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    super.updateDrawState(textPaint)
                }
            },
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onDestroy() {
        // Drops any pending countdown tick before the views are torn down.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun findValidWidget(): Array<View> {
        return arrayOf(dataBinding.etPhone, dataBinding.etPwd, dataBinding.etCode)
    }

    private fun initView() {
        val spannableStringBuilder = SpannableStringBuilder()

        val str1 = SpannableString("我已阅读并同意")
        spannableStringBuilder.append(str1)
        val str2 = SpannableString("《用户协议》")
        str2.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#3269f6")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                GreenWebActivity.open(mActivity, URLConstants.PROTOCOL)
            }
        }, 0, str2.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.append(str2)

        val str3 = SpannableString("和")
        spannableStringBuilder.append(str3)
        val str4 = SpannableString("《隐私政策》")
        str4.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#3269f6")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                GreenWebActivity.open(mActivity, URLConstants.PRIVACY)
            }
        }, 0, str4.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.append(str4)
        val str5 = SpannableString("；未注册的手机号将自动注册")
        spannableStringBuilder.append(str5)

        dataBinding.tvAgreement.text = spannableStringBuilder
        dataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        dataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // Tapping the agreement text toggles the checkbox only after agreement; before that it
        // opens the privacy dialog instead.
        dataBinding.tvAgreement.setOnClickListener {
            if (DRTApp.isAgree) {
                dataBinding.ckAgreement.isChecked = !dataBinding.ckAgreement.isChecked
            } else {
                showPrivacyDialog()
            }
        }
    }

    /**
     * Dispatches by view id. Every branch except the login-mode toggle first sends a user who has
     * not agreed to the privacy dialog and stops.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivPwdLogin -> {
                changeCodePwdLogin()
            }

            R.id.tvClickCode -> {
                if (!DRTApp.isAgree) {
                    showPrivacyDialog()
                    return
                } else if (TextUtils.isEmpty(dataBinding.etPhone.text)) {
                    toastCenter(getString(R.string.regist_input_phone))
                    return
                }
                if (!EmptyUtil.isPhoneNum(dataBinding.etPhone.text.toString())) {
                    toastCenter("请输入正确的手机号码")
                    return
                }
                val phoneStr = dataBinding.etPhone.text.toString()
                // The number is saved before the request so onResume can refill an empty field
                // later.
                PreferencesUtil.setPhone(phoneStr)
                viewModel.requestCheckCode(phoneStr)
            }

            R.id.tvForgetPwd -> {
                if (!DRTApp.isAgree) {
                    showPrivacyDialog()
                    return
                }
                val intent = Intent(this, AddModifyPwdActivity::class.java)
                intent.putExtra("fromLogin", true)
                startActivity(intent)
            }

            R.id.tv_click_login -> {
                if (!DRTApp.isAgree) {
                    showPrivacyDialog()
                    return
                }
                orgLogin()
            }
        }
    }

    /**
     * 切换验证码登录和密码登录
     */
    private fun changeCodePwdLogin() {
        // Switching clears the field being hidden, so a leftover code or password is not kept
        // around in the other mode.
        if (orgLoginWay == 1) {
            orgLoginWay = 2
            dataBinding.checkCodeLayout.visibility = View.GONE
            dataBinding.etPwd.visibility = View.VISIBLE
            dataBinding.etCode.setText("")
            dataBinding.ivPwdLogin.setImageResource(R.mipmap.ic_check_login)
            dataBinding.tvForgetPwd.visibility = View.VISIBLE
        } else {
            orgLoginWay = 1
            dataBinding.checkCodeLayout.visibility = View.VISIBLE
            dataBinding.etPwd.visibility = View.GONE
            dataBinding.etPwd.setText("")
            dataBinding.ivPwdLogin.setImageResource(R.mipmap.ic_pwd_login)
            dataBinding.tvForgetPwd.visibility = View.GONE
        }
    }

    /**
     * 验证码或密码登录
     */
    private fun orgLogin() {
        // The checks run in order: phone present, phone format, code or password for the current
        // mode, then the checkbox; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(dataBinding.etPhone.text)) {
            toastCenter("请输入手机号")
            return
        }
        if (!EmptyUtil.isPhoneNum(dataBinding.etPhone.text.toString())) {
            toastCenter("请输入正确的手机号码")
            return
        }
        if (orgLoginWay == 1) {
            if (TextUtils.isEmpty(dataBinding.etCode.text.toString())) {
                toastCenter("请输入验证码")
                return
            }
        } else {
            if (TextUtils.isEmpty(dataBinding.etPwd.text.toString())) {
                toastCenter("请输入密码")
                return
            } else {
                val pwd = dataBinding.etPwd.text.toString()
                // The allowed length is 6 to 14 inclusive: 5 characters is rejected, 6 and 14 are
                // accepted, and 15 is rejected.
                if (pwd.length < 6 || pwd.length > 14) {
                    toastCenter("请输入6-14位密码")
                    return
                }
            }
        }
        if (!dataBinding.ckAgreement.isChecked) {
            toastCenter("请先阅读并同意相关协议")
            return
        }
        val phoneStr = dataBinding.etPhone.text.toString()
        var codeStr = ""
        var pwdStr = ""
        if (orgLoginWay == 1) {
            codeStr = dataBinding.etCode.text.toString()
        } else {
            // Only the password is passed through HmacUtil.encry before sending; the code is sent
            // as typed.
            pwdStr = HmacUtil.encry(dataBinding.etPwd.text.toString())
        }
        // Stays disabled until a login observer or onResume enables it again, which keeps a second
        // tap from sending a duplicate request.
        dataBinding.tvClickLogin.isEnabled = false
        if (orgLoginWay == 1) {
            viewModel.verificationCodeLogin(phoneStr, codeStr)
        } else {
            viewModel.pwdLogin(phoneStr, pwdStr)
        }
    }

    /**
     * Each tick runs one second after it is posted and posts the next one. Starting from 60, the
     * button reads 59, 58 … 1. On the tick that reaches 0 it becomes tappable again and countTime
     * returns to 60, about sixty seconds in all.
     */
    private fun textCountDown() {
        mHandler.postDelayed({
            countTime -= 1
            if (countTime <= 0) {
                dataBinding.tvClickCode.text = "重新发送"
                dataBinding.tvClickCode.isEnabled = true
                countTime = 60
            } else {
                val resources = this.resources
                val text =
                    java.lang.String.format(resources.getString(R.string.resend), countTime)
                dataBinding.tvClickCode.text = text
                dataBinding.tvClickCode.isEnabled = false
                textCountDown()
            }
        }, 1000)
    }

}
