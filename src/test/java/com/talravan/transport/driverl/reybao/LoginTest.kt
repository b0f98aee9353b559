/*
 * Tests login and its surroundings against the backend server: the privacy consent dialog, code
 * and password login, checks the screen makes on its own, setting, changing and resetting a
 * password, and logout from settings. Each test builds activities with Robolectric, fills their
 * data-binding fields, taps buttons, and reads the toasts, started intents, stored login user and
 * backend records that follow. openLogin agrees to the consent dialog first, since without consent
 * the screen's actions bring up the dialog again instead of acting. Screen-side refusals are told
 * apart from backend refusals by counting auth requests before and after.
 */
package com.talravan.transport.driverl.reybao

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.IdCard
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.constants.URLConstants
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.model.AuthModel
import com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.module.common.SettingFragment
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.talravan.transport.driverl.reybao.utils.HmacUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : AppTest() {

    /**
     * A getter, because each test runs with a new application object.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The text of the newest toast (the app's toasts carry it in their own view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // When the shadow holds no text, the text is read from the android.R.id.message TextView
        // inside the toast's view. With no toast at all the result is null.
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Polls because a toast that follows a network answer appears only once the main looper runs
     * that callback.
     */
    private fun waitForToast(text: String) = waitFor("toast $text") { toast() == text }

    /** The login screen as the app first shows it, with the privacy consent agreed in its dialog. */
    private fun openLogin(): LoginActivity {
        // On a fresh install the consent dialog opens during setup, and btRight is the agreeing
        // button.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as MyCommonDialog).btRight.performClick()
        return login
    }

    /** Types the phone and the code or password, ticks the agreement and taps login. */
    private fun LoginActivity.login(phone: String, code: String? = null, pwd: String? = null) {
        dataBinding.etPhone.setText(phone)
        code?.let { dataBinding.etCode.setText(it) }
        pwd?.let { dataBinding.etPwd.setText(it) }
        // The agreement box is ticked on every call, so the agreement check never stops these
        // logins; the one test that needs it unticked clears it afterwards.
        dataBinding.ckAgreement.isChecked = true
        dataBinding.tvClickLogin.performClick()
    }

    /**
     * Counts every recorded request whose path contains verify/ or auth/. A before-and-after pair
     * of counts therefore shows whether any code or login call left the app.
     */
    private fun authRequests() = backend.requests().count { "verify/" in it || "auth/" in it }

    /** Settings as the Me page opens it. */
    private fun openSettings() = Robolectric.buildActivity(FragmentAgencyActivity::class.java,
        Intent(app, FragmentAgencyActivity::class.java).putExtra("contentClz", SettingFragment::class.java)).setup().get()

    /**
     * The consent dialog's links open the protocol and privacy pages; declining leaves consent off
     * and asks again; agreeing stores it so no later login screen shows the dialog.
     */
    @Test
    fun privacyDialogShownUntilAgreed() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as MyCommonDialog
        val text = dialog.contentView.findViewById<TextView>(R.id.tvMsg)
        // Spans come in text order: the first opens the protocol URL, the second the privacy URL
        // in GreenWebActivity.
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        links[0].onClick(text)
        assertEquals(URLConstants.PROTOCOL, shadowOf(login).nextStartedActivity.getStringExtra("url"))
        links[1].onClick(text)
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals(GreenWebActivity::class.java.name, privacy.component?.className)
        assertEquals(URLConstants.PRIVACY, privacy.getStringExtra("url"))

        // btLeft declines, which closes the dialog and leaves isAgree false.
        dialog.btLeft.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(DRTApp.isAgree)
        // without consent every action but the mode switch asks again
        login.dataBinding.tvClickCode.performClick()
        val again = ShadowDialog.getLatestDialog() as MyCommonDialog
        assertTrue(again !== dialog && again.isShowing)

        again.btRight.performClick()
        assertFalse(again.isShowing)
        assertTrue(DRTApp.isAgree)
        // Both preferences are true after agreeing, the stored form of consent.
        assertTrue(PreferencesUtil.getBoolean(app, "showPrivacyDialog"))
        assertTrue(PreferencesUtil.getBoolean(app, "agreePrivacy"))
        // agreed once: the next login screen shows no dialog
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // No new dialog was built: the latest is still the one agreed in.
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }

    @Test
    fun codeLoginOpensMainWithTheMissingDocuments() {
        val phone = "13700070001"
        // a driver who has the ID card on file and lacks the two licences
        signIn(phone)
        // Saving an ID card first leaves this driver with one document on file, so at login only
        // the two licence flags should come back true. The logout that follows makes the login go
        // through the screen.
        runBlocking { AuthModel().editAuthInfo(IdCard().apply { idName = "张三"; idValidPeriodE = "2045-01-01 00:00:00" }) }
        IUser.logout()
        val login = openLogin()
        login.dataBinding.etPhone.setText(phone)
        login.dataBinding.tvClickCode.performClick()
        // Waits for the success toast, which appears only after the backend has answered the
        // send-code request.
        waitForToast("验证码发送成功")
        assertFalse(login.dataBinding.tvClickCode.isEnabled)
        // The countdown starts at 60 and drops one per second of looper time. Idling 1 s shows 59,
        // and idling 60 s more runs past zero, so the button shows its resend text and is enabled
        // again.
        assertEquals("60秒后重新获取", login.dataBinding.tvClickCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59秒后重新获取", login.dataBinding.tvClickCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新发送", login.dataBinding.tvClickCode.text.toString())
        assertTrue(login.dataBinding.tvClickCode.isEnabled)
        // Type 0 is the kind of code the login screen asks for; the reset screen's code is looked
        // up with type 1.
        val code = backend.lastCode(phone, 0)
        assertNotNull(code)

        login.login(phone, code = code)
        waitFor("the main screen") { login.isFinishing }
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(main.getBooleanExtra("fromLogin", false))
        // Each default is the opposite of the expected value, so a missing extra also fails.
        assertFalse(main.getBooleanExtra("missDriverIdCard", true))
        assertTrue(main.getBooleanExtra("missDriverLic", false))
        assertTrue(main.getBooleanExtra("missDriverWorkLic", false))
        // login_user is the temp-cache key the signed-in user is read back from.
        val stored = TempCacheDbApi.getValue<User>("login_user")!!
        assertTrue(backend.tokenValid(stored.token))
        assertEquals(phone, stored.uaPhone)
        assertEquals(backend.user(phone).get("userId").asString, stored.userId)
        // the code is used up
        assertNull(backend.lastCode(phone, 0))
    }

    @Test
    fun loginScreenChecksStopBeforeTheBackend() {
        val login = openLogin()
        // Baseline count; none of the checks below may change it.
        val sent = authRequests()
        login.dataBinding.tvClickCode.performClick()
        assertEquals("请输入手机号码", toast())
        // Ten digits starting with 2 fail the format check.
        login.dataBinding.etPhone.setText("2370007000")
        login.dataBinding.tvClickCode.performClick()
        assertEquals("请输入正确的手机号码", toast())
        // The login button's empty-phone prompt differs in wording from the code button's.
        login.login("", code = "123456")
        assertEquals("请输入手机号", toast())
        // Eleven characters ending in a letter fail the format check.
        login.login("1370007000x", code = "123456")
        assertEquals("请输入正确的手机号码", toast())
        login.login("13700070002", code = "")
        assertEquals("请输入验证码", toast())
        login.dataBinding.etCode.setText("123456")
        // Phone and code are both valid here, so the unticked box is the only check that can fail.
        login.dataBinding.ckAgreement.isChecked = false
        login.dataBinding.tvClickLogin.performClick()
        assertEquals("请先阅读并同意相关协议", toast())
        // ivPwdLogin switches to password mode; the second tap further down switches back to code
        // mode.
        login.dataBinding.ivPwdLogin.performClick()
        // Five and fifteen characters fall one outside either end of the allowed length, so both
        // give the same prompt.
        login.login("13700070002", pwd = "12345")
        assertEquals("请输入6-14位密码", toast())
        login.login("13700070002", pwd = "123456789012345")
        assertEquals("请输入6-14位密码", toast())
        assertEquals(sent, authRequests())
        // a wrong code reaches the backend and is refused there; the screen stays
        login.dataBinding.ivPwdLogin.performClick()
        // 000000 passes every screen check and reaches the backend, which refuses it.
        login.login("13700070002", code = "000000")
        // The login button being enabled again is waited on as the sign that the refusal has
        // arrived.
        waitFor("the refusal") { login.dataBinding.tvClickLogin.isEnabled }
        assertEquals("验证码错误或已失效", toast())
        assertFalse(login.isFinishing)
        assertFalse(IUser.isLogin())
    }

    @Test
    fun passwordLoginRefusedUntilSetThenWithWrongOne() {
        val phone = "13700070003"
        signIn(phone)
        // Settings' password row: whetherSetPassword says none, so the screen sets one (type 20)
        val settings = openSettings()
        settings.findViewById<View>(R.id.llPwd).performClick()
        // The intent the password row started is passed on, so the screen opens as settings opens
        // it.
        val set = Robolectric.buildActivity(AddModifyPwdActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // holderLayout turns visible once the screen knows whether a password is set, which
        // decides the form shown.
        waitFor("the set-password form") { set.dataBinding.holderLayout.visibility == View.VISIBLE }
        assertEquals("设置密码", set.dataBinding.tvPwdTag.text)
        // In set mode, editOldPwd is the field that takes the new password.
        set.dataBinding.editOldPwd.setText("first123")
        set.dataBinding.tvClickConfirm.performClick()
        waitFor("the password set") { set.isFinishing }
        assertEquals("修改成功", toast())
        // Compared in HmacUtil.encry form, the form the backend's stored password is checked in.
        assertEquals(HmacUtil.encry("first123"), backend.passwordOf(phone))
        // once set, the same row modifies it (type 10) with the old one
        val modify = Robolectric.buildActivity(AddModifyPwdActivity::class.java).setup().get()
        waitFor("the modify form") { modify.dataBinding.holderLayout.visibility == View.VISIBLE }
        assertEquals("修改密码", modify.dataBinding.tvPwdTag.text)
        modify.dataBinding.editOldPwd.setText("first123")
        modify.dataBinding.editNewPwd.setText("second456")
        modify.dataBinding.tvClickConfirm.performClick()
        waitFor("the password changed") { modify.isFinishing }
        assertEquals(HmacUtil.encry("second456"), backend.passwordOf(phone))
        // Logging out makes the next login screen start unsigned.
        IUser.logout()

        val login = openLogin()
        login.dataBinding.ivPwdLogin.performClick()
        // The replaced password is refused by the backend, and nobody is signed in.
        login.login(phone, pwd = "first123")
        waitFor("the refusal") { login.dataBinding.tvClickLogin.isEnabled }
        assertEquals("密码错误", toast())
        assertFalse(IUser.isLogin())
        login.login(phone, pwd = "second456")
        waitFor("the main screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        // IUser.current now holds the driver signed in by password.
        assertEquals(phone, IUser.current.uaPhone)
    }

    /**
     * A driver resets a forgotten password with a code from the reset screen, and the code is then
     * used up.
     */
    @Test
    fun forgottenPasswordResetByCode() {
        val phone = "13700070004"
        // Creates the account at the backend without storing a user in the app, so the reset runs
        // signed out.
        backend.signOn(phone)
        val login = openLogin()
        login.dataBinding.ivPwdLogin.performClick()
        login.dataBinding.tvForgetPwd.performClick()
        val forgot = shadowOf(login).nextStartedActivity
        val reset = Robolectric.buildActivity(AddModifyPwdActivity::class.java, forgot).setup().get()
        assertEquals("忘记密码", reset.dataBinding.tvPwdTag.text)
        reset.dataBinding.etPhone.setText(phone)
        reset.dataBinding.tvClickCode.performClick()
        waitForToast("验证码发送成功")
        // Type 1 is the kind of code sent from the reset screen.
        val code = backend.lastCode(phone, 1)!!
        reset.dataBinding.editCheckCode.setText(code)
        reset.dataBinding.editNewPwd.setText("reset789")
        reset.dataBinding.tvClickConfirm.performClick()
        waitFor("the reset") { reset.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals(HmacUtil.encry("reset789"), backend.passwordOf(phone))
        // After the reset the code is gone, so it cannot be used twice.
        assertNull(backend.lastCode(phone, 1))
    }

    /**
     * Logout from settings finishes both screens, clears the stored user and opens the login
     * screen.
     */
    @Test
    fun logoutReturnsToLogin() {
        signIn("13700070005")
        // MainActivity is kept open so the test can check that logout finishes it too.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = openSettings()
        settings.findViewById<View>(R.id.tvLogout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // Both the main screen and settings must be finishing, not only the screen where logout
        // was tapped.
        assertTrue(main.isFinishing && settings.isFinishing)
        assertNull(TempCacheDbApi.getValue<User>("login_user"))
        assertFalse(IUser.isLogin())
    }
}
