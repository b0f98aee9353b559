/*
 * Walks the main screen and the screens it opens: the tabs, the Me page, personal info with a new
 * avatar, the settings, account deletion, and the web page's JavaScript bridge. Each test signs in
 * its own phone number, builds MainActivity through openMain, and follows the intents each screen
 * starts. follow builds a FragmentAgencyActivity from the last started intent and returns the
 * fragment in flContent, so a chain of screens is traversed one activity at a time. Assertions
 * read views, toasts, started intents and the backend's stored users, files and requests, and
 * waitFor covers answers that arrive from network threads.
 */
package com.talravan.transport.driverl.reybao

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.SaveVehicleEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.constants.URLConstants
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.model.BizModel
import com.talravan.transport.driverl.reybao.app.PickMapDialogFragment
import com.talravan.transport.driverl.reybao.module.auth.AddModifyPwdActivity
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.module.common.AccountSignOutFragment
import com.talravan.transport.driverl.reybao.module.common.AccountSignOutReasonFragment
import com.talravan.transport.driverl.reybao.module.common.SettingFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverIdFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverLicFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverWorkLicFragment
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.module.main.MeFragment
import com.talravan.transport.driverl.reybao.module.main.PersonalFragment
import com.talravan.transport.driverl.reybao.module.payee.PayeeListFragment
import com.talravan.transport.driverl.reybao.module.vehicles.VehicleListFragment
import com.talravan.transport.driverl.reybao.module.web.GreenWebActivity
import com.talravan.transport.driverl.reybao.module.web.JsApi
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.talravan.transport.driverl.reybao.core.R as CoreR

class MainTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** MainActivity as WelcomeActivity or the login opens it, with the given extras. */
    private fun openMain(vararg flags: String): MainActivity {
        // Each name passed in becomes a boolean extra set to true; names not passed are simply
        // absent.
        val intent = Intent(app, MainActivity::class.java)
        flags.forEach { intent.putExtra(it, true) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The Me tab of [main], after tapping it. */
    private fun meOf(main: MainActivity): MeFragment {
        main.findViewById<View>(R.id.tvMine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // meFragment is expected to exist once the Me tab has been tapped and the looper has run;
        // !! fails the test otherwise.
        return main.meFragment!!
    }

    /** Starts the activity that [from] started last (a FragmentAgencyActivity) and returns its fragment. */
    private fun <T : Fragment> follow(from: Activity): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one start, and a later call sees the next one.
        val next = shadowOf(from).nextStartedActivity
        // The intent must target FragmentAgencyActivity before it is built, so a wrong screen
        // fails here rather than at the cast.
        assertEquals(FragmentAgencyActivity::class.java.name, next.component?.className)
        val agency = Robolectric.buildActivity(FragmentAgencyActivity::class.java, next).setup().get()
        @Suppress("UNCHECKED_CAST")
        return agency.supportFragmentManager.findFragmentById(CoreR.id.flContent) as T
    }

    /**
     * These helpers throw if the fragment has no view yet.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * Only VISIBLE counts: both INVISIBLE and GONE read as not shown.
     */
    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /** The text of the latest toast, plain or in a styled view (Toaster). */
    private fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Also consumes the started intent; contentClz names the fragment class the agency activity is
     * to host.
     */
    private fun startedClz(from: Activity) = shadowOf(from).nextStartedActivity.getSerializableExtra("contentClz")

    @Test
    fun mainTabsSwitchPagesRefreshAreasAndOpenMissingDocuments() {
        signIn("13700080001")
        val main = openMain("fromLogin", "missDriverIdCard", "missDriverLic")
        // The first missing document opens and carries the rest of the chain.
        val chain = shadowOf(main).nextStartedActivity
        // The first missing document, the ID card, opens first.
        assertEquals(DriverIdFragment::class.java, chain.getSerializableExtra("contentClz"))
        // The intent carries the rest of the chain: missDriverLic stays true.
        assertTrue(chain.getBooleanExtra("missDriverLic", false))
        // Reading false despite the default of true shows that the work-license flag is present
        // and set to false.
        assertFalse(chain.getBooleanExtra("missDriverWorkLic", true))

        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val me = meOf(main)
        // Page 1 is the Me tab, and page 0 is the home tab.
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.tvMine).isSelected && !main.findViewById<View>(R.id.tvHome).isSelected)
        assertTrue(me.isResumed)
        main.findViewById<View>(R.id.tvHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.tvHome).isSelected)
        assertTrue(main.waybillMainFragment!!.isResumed)
        // The area refresh brings the district changed after the stored areas into Room.
        waitFor("the area refresh") { AreaDbApi.getArea(110108) != null }
    }

    @Test
    fun mePageShowsStoredUserRefreshesAndOpensEntries() {
        val phone = "13700080002"
        signIn(phone)
        val main = openMain()
        val me = meOf(main)
        // The stand-in has no names and no documents for this user: the phone's last digits show.
        waitFor("the Me page refresh") { me.text(R.id.tvName) == "尾号0002" }
        // A user with no vehicle and no ID card sees the empty-vehicle text and the missing-ID
        // card, and no ID line.
        assertTrue(me.shown(R.id.tvEmptyVehicle) && me.shown(R.id.cardMissId) && !me.shown(R.id.tvId))
        // The stored user shows as it changes: the ID name goes before the nick name.
        IUser.current.apply { nickName = "老司机"; companyName = "顺达运输" }
        // update() with no argument republishes the current user; idle delivers it to the page's
        // observer.
        IUser.update()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("老司机", me.text(R.id.tvName))
        assertEquals("顺达运输", me.text(R.id.tvCompany))
        // With both set, idName wins over nickName.
        IUser.current.idName = "张三"
        IUser.update()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("张三", me.text(R.id.tvName))

        // A vehicle saved elsewhere: its event reloads the page with the vehicle card.
        val saved = runBlocking {
            // Saves the vehicle at the backend directly from the test thread, outside the page.
            BizModel().saveVehicle("""{"vehicleNumber":"鲁A12345","vehicleTypeId":"201","vehicleType":"厢式货车"}""")
        }
        assertTrue(saved.ok)
        // EventBus was reset in AppTest, so only screens from this test hear the event; the page
        // reloads and shows the number with a dot after its first two characters.
        EventBus.getDefault().post(SaveVehicleEvent(null))
        waitFor("the vehicle card") { me.text(R.id.tvVehicleNum) == "鲁A·12345" }
        assertTrue(me.shown(R.id.ivVehicle) && !me.shown(R.id.tvEmptyVehicle) && !me.shown(R.id.cardAddVehicle))

        // Pulling the page down asks the stand-in again.
        val asked = backend.requests().count { it.endsWith("getUserCertificateImprove") }
        val refresh = me.requireView().findViewById<View>(R.id.refreshLayout)
        // The refresh counts as done once one more certificate request than before has reached the
        // backend.
        pullDown(refresh)
        waitFor("the pulled refresh") { backend.requests().count { it.endsWith("getUserCertificateImprove") } > asked }

        // Each entry opens its screen.
        mapOf(
            R.id.tvMoreVehicle to VehicleListFragment::class.java, R.id.llId to DriverIdFragment::class.java,
            R.id.llDriverLic to DriverLicFragment::class.java, R.id.llWorkLic to DriverWorkLicFragment::class.java,
            R.id.llPayee to PayeeListFragment::class.java, R.id.ivSetting to SettingFragment::class.java,
            R.id.llInfo to PersonalFragment::class.java
        ).forEach { (id, clz) ->
            me.click(id)
            // Each click consumes its own started intent, so the checks stay one to one.
            assertEquals(clz, startedClz(main))
        }
        // The vehicle card opens the editor with the page's vehicle.
        me.click(R.id.cardVehicle)
        // The vehicle card opens its editor as a fragment inside MainActivity, found by tag,
        // rather than starting an activity.
        shadowOf(Looper.getMainLooper()).idle()
        val editor = main.supportFragmentManager.findFragmentByTag("AddCtrlVehicleFragment")!!
        assertEquals("鲁A12345", editor.requireArguments().getParcelable<BeanVehicleNew>("vehicle")?.vehicleNumber)

        // A pull whose request fails (no connection) still ends the refresh.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the pulled request fails, yet the header returns to its idle
        // text.
        shadowOf(cm).setActiveNetworkInfo(null)
        pullDown(refresh)
        shadowOf(Looper.getMainLooper()).idle()
        // The header is the refresh layout's first child, a TextView.
        assertEquals("下拉可以刷新", ((refresh as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun personalInfoWithNewAvatarReachesStandInAndMePage() {
        val phone = "13700080003"
        signIn(phone)
        val main = openMain()
        val me = meOf(main)
        // The test waits for the page's own refresh before opening the personal screen.
        waitFor("the Me page refresh") { me.text(R.id.tvName) == "尾号0003" }
        me.click(R.id.llInfo)
        val personal = follow<PersonalFragment>(main)
        val host = personal.requireActivity()
        personal.requireView().findViewById<EditText>(R.id.etName).setText("王师傅")
        personal.requireView().findViewById<EditText>(R.id.etCompanyName).setText("顺达运输")

        // The album choice of the photo sheet, answered with a picture file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        personal.click(R.id.ivPhoto)
        // Picks the album choice on the photo dialog; the read permissions were granted
        // beforehand.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo_click).performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(app.cacheDir, "head.png").apply {
            // Writes a 40 by 40 PNG to serve as the picked picture.
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers RESULT_OK with the file's URI to the host, as the album would; headPath is set
        // by the time this call returns.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(photo.path, personal.viewModel.headPath)

        // The save counts as finished once the host activity is finishing.
        personal.click(R.id.tvSure)
        waitFor("the save") { host.isFinishing }
        assertEquals("保存成功", toastText())
        val user = backend.user(phone)
        assertEquals("王师傅", user.get("nickName").asString)
        assertEquals("顺达运输", user.get("companyName").asString)
        val headUrl = user.get("headUrl").asString
        // Without its query, the stored head URL ends with a file the backend holds.
        assertTrue(backend.files().any { headUrl.substringBefore("?").endsWith(it) })
        // Running the looper delivers the saved user to the Me page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("王师傅", me.text(R.id.tvName))
        assertEquals("顺达运输", me.text(R.id.tvCompany))
        assertEquals(headUrl, IUser.current.headUrl)
    }

    @Test
    fun settingsShowVersionOpenTheirScreensAndLogOut() {
        signIn("13700080004")
        val main = openMain()
        meOf(main).click(R.id.ivSetting)
        val setting = follow<SettingFragment>(main)
        val host = setting.requireActivity()
        // The version row reads V1.0.0.
        assertEquals("V1.0.0", setting.text(R.id.tvVersion))
        setting.click(R.id.llPersonal)
        assertEquals(PersonalFragment::class.java, startedClz(host))
        setting.click(R.id.llSignOut)
        assertEquals(AccountSignOutFragment::class.java, startedClz(host))
        setting.click(R.id.llPwd)
        assertEquals(AddModifyPwdActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        setting.click(R.id.llUserProtocol)
        assertEquals(URLConstants.PROTOCOL, shadowOf(host).nextStartedActivity.getStringExtra("url"))
        setting.click(R.id.llPrivacy)
        assertEquals(URLConstants.PRIVACY, shadowOf(host).nextStartedActivity.getStringExtra("url"))
        // The version entry is clicked without any check on its result.
        setting.click(R.id.llVersion)

        // Logging out clears the login, starts LoginActivity, and finishes both the settings host
        // and the main screen.
        setting.click(R.id.tvLogout)
        assertFalse(IUser.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing && main.isFinishing)
    }

    @Test
    fun accountDeletionNeedsTickAndRemarkThenSignsOut() {
        val phone = "13700080005"
        // The token is kept so the test can check afterwards that the backend no longer accepts
        // it.
        val token = signIn(phone).token
        // userName is set so the notice can mask it: the first 3 and last 4 digits stay and the
        // middle becomes ****.
        IUser.current.userName = phone
        val main = openMain()
        meOf(main).click(R.id.ivSetting)
        val setting = follow<SettingFragment>(main)
        setting.click(R.id.llSignOut)
        val notice = follow<AccountSignOutFragment>(setting.requireActivity())
        assertEquals("当前账号：137****0005", notice.text(R.id.tvPhone))
        // The title bar's icon offers the customer-service phone.
        (notice.requireView().findViewById<ViewGroup>(R.id.titleBar)).children.filterIsInstance<ImageView>().last().performClick()
        // The icon's tap reaches the fragment manager through a posted transaction, hence the idle
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val tel = notice.parentFragmentManager.findFragmentByTag("pick_tel")!!
        assertEquals(notice.getString(R.string.phone_customer), tel.requireArguments().getString("phone"))
        notice.click(R.id.tvLoginAgree)
        // tvLoginAgree opens the deletion notice page as a bundled web page.
        assertEquals("file:///android_asset/web/logout.html", shadowOf(notice.requireActivity()).nextStartedActivity.getStringExtra("url"))
        notice.click(R.id.tvCancel)
        assertEquals("请确认您同意并勾选账户注销须知", toastText())
        // With the box unticked, the button only shows a toast and starts nothing.
        assertNull(shadowOf(notice.requireActivity()).nextStartedActivity)
        notice.click(R.id.ivAgree)
        notice.click(R.id.tvCancel)

        // Ticking ivAgree lets the button open the reason screen.
        val reason = follow<AccountSignOutReasonFragment>(notice.requireActivity())
        reason.click(R.id.tvCancel)
        assertEquals("请选择注销原因~", toastText())
        reason.click(R.id.rb5)
        // The fifth reason reveals the free-text box, where whitespace alone counts as no reason.
        assertTrue(reason.shown(R.id.rlContent))
        reason.requireView().findViewById<EditText>(R.id.etIntroduce).setText("   ")
        reason.click(R.id.tvCancel)
        assertEquals("请输入注销原因~", toastText())
        shadowOf(Looper.getMainLooper()).idle()
        // After the refused attempts the backend still holds the account.
        assertFalse(backend.isDeleted(phone))

        reason.requireView().findViewById<EditText>(R.id.etIntroduce).setText("换了工作")
        reason.click(R.id.tvCancel)
        waitFor("the sign-out") { !IUser.isLogin() }
        assertEquals("账号注销中，可能需要一点时间，请耐心等待", toastText())
        val logout = backend.user(phone).getAsJsonObject("logout")
        // The backend keeps the reason's code and the typed remark under the user's logout record.
        assertEquals(90, logout.get("logoutCode").asInt)
        assertEquals("换了工作", logout.get("remark").asString)
        assertTrue(backend.isDeleted(phone))
        assertFalse(backend.tokenValid(token))
        // LoginActivity is started from the application context, so it is read from the
        // application's shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun webPageJsApiChecksCoordinatesAndOpensMapChoice() {
        val url = "file:///android_asset/web/logout.html"
        val web = Robolectric.buildActivity(GreenWebActivity::class.java, Intent(app, GreenWebActivity::class.java).putExtra("url", url)).setup().get()
        // The shadow web view records the URL that was loaded and the interfaces that were added.
        val view = shadowOf(web.webView)
        assertEquals(url, view.lastLoadedUrl)
        // The title is fed in by calling the chrome client directly, and exactly one view in the
        // title bar shows it.
        view.webChromeClient.onReceivedTitle(web.webView, "账户注销须知")
        val titles = ArrayList<View>()
        web.findViewById<View>(R.id.titleBar).findViewsWithText(titles, "账户注销须知", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)

        val js = view.getJavascriptInterface("android") as JsApi
        // Runs the call on its own thread, as bridge calls from a page arrive off the main thread,
        // then runs what they posted.
        fun fromPage(call: () -> Unit) {
            Thread(call).apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A null longitude is refused with a toast, and no map dialog is added.
        fromPage { js.jumpToMapApp(null, "", "济南站") }
        assertEquals("目标地址经纬度缺失", toastText())
        // The start latitude "x" is not a number, so a format-error toast is shown and again no
        // dialog opens.
        fromPage { js.showNaviSupportDialog("117.0", "x", "起点", "117.1", "36.6", "终点") }
        assertEquals("起始地址经纬度格式错误", toastText())
        assertNull(web.supportFragmentManager.findFragmentByTag("PickMapDialogFragment"))

        // The page passes longitude first; valid coordinates open the map-choice dialog.
        fromPage { js.jumpToMapApp("117.12", "36.65", "济南站") }
        val dialog = web.supportFragmentManager.findFragmentByTag("PickMapDialogFragment") as PickMapDialogFragment
        assertTrue(dialog.isAdded)
        dialog.requireDialog().findViewById<View>(R.id.tvGaoDe).performClick()
        val map = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The map intent's URI carries the destination as dlat=36.65 and dlon=117.12, swapped into
        // latitude-first order.
        assertTrue(map.dataString!!.startsWith("amapuri://route/plan/") && map.dataString!!.contains("dlat=36.65&dlon=117.12"))
    }
}
