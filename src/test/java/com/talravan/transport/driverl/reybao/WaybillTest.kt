/*
 * Robolectric tests that drive the driver's waybill screens end to end: the Main screen's tab
 * lists, a waybill's detail page, and the loading and unloading form in CarryGoodsActivity. Each
 * test signs in with a phone number whose account holds the waybills it expects, then clicks real
 * views and reads their text. Started screens are taken in order from the application shadow's
 * queue by started(), so every click that opens a screen must be followed by exactly one read of
 * that queue. Location comes from the shadowed LocationManager, which locationOn enables before
 * every test. Results are checked through backend and reported().
 */
package com.talravan.transport.driverl.reybao

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.img_picker.MultiImageSelectorActivity
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.module.payee.PayeeFragment
import com.talravan.transport.driverl.reybao.module.waybill.CarryGoodsActivity
import com.talravan.transport.driverl.reybao.module.waybill.WaybillInfoActivity
import com.talravan.transport.driverl.reybao.module.waybill.WaybillListFragment
import com.talravan.transport.driverl.reybao.module.waybill.WaybillMainFragment
import com.talravan.transport.driverl.reybao.service.LocationImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URLDecoder

/**
 * rows() reads only the RecyclerView children that have been laid out, so the screen height set
 * here limits how many waybill rows the assertions can see.
 */
@Config(qualifiers = "h1000dp")
class WaybillTest : AppTest() {
    /**
     * A getter rather than a stored value, so every access returns the application of the test
     * that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The phone has granted location and its location switch is on. */
    @Before
    fun locationOn() {
        // Tests that need the no-permission path deny these again after this method has run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Cleared before each test so that no manager held from a previous test carries over.
        LocationImpl.locationManager = null
        DRTApp.isAgree = true
    }

    /** Signs [phone] on and opens the Main screen, whose first tab is the waybills. */
    private fun openMain(phone: String): MainActivity {
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openMain must not return until the waybill fragment's view exists, because showTab and
        // tabs call requireView on it.
        waitFor("the waybill tab") { main.waybillMainFragment?.view != null }
        return main
    }

    /** Clicks the waybill tab [tab] (R.id.tvTransit or R.id.tvAll) and returns its list once it shows rows. */
    private fun showTab(main: MainActivity, tab: Int): WaybillListFragment {
        val waybills = main.waybillMainFragment!!
        waybills.requireView().findViewById<View>(tab).performClick()
        // Maps the clicked tab to the billType argument of its list fragment: tvTransit gives
        // "20", any other tab gives "0".
        val billType = if (tab == R.id.tvTransit) "20" else "0"
        lateinit var list: WaybillListFragment
        waitFor("the list of tab $billType") {
            // Returning false keeps waitFor waiting until the fragment for this billType exists
            // and is resumed. The assignment to list sits inside the condition, and list is read
            // only after that condition has held.
            list = waybills.childFragmentManager.fragments.map { it as WaybillListFragment }
                .firstOrNull { it.arguments?.getString("billType") == billType && it.isResumed } ?: return@waitFor false
            // A list counts as shown once it has at least one laid-out child.
            list.recyclerView.childCount > 0
        }
        return list
    }

    private fun rows(list: WaybillListFragment): List<View> =
        (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvOrderState) != null }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Returns the two tab captions as a pair of transit text and all-waybills text, which is the
     * form the tests compare against.
     */
    private fun tabs(main: MainActivity) = main.waybillMainFragment!!.requireView().let { text(it, R.id.tvTransit) to text(it, R.id.tvAll) }

    /** The screen the last click started, built as the system would. */
    private fun <T : Activity> started(clz: Class<T>): T {
        // Takes the next intent from the application's started-activity queue, so each call
        // matches one earlier startActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(clz.name, intent?.component?.className)
        // Builds the screen from that same intent so its extras reach the new activity.
        return Robolectric.buildActivity(clz, intent).setup().get()
    }

    private val locationManager get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun address(carry: CarryGoodsActivity) = text(carry.window.decorView, R.id.tvLocation)

    /** The device reports a fix near Jinan Lixia; waits until the screen shows the address the stand-in gives. */
    private fun locate(carry: CarryGoodsActivity) {
        // After the screen has asked for a fix, simulateLocation is still needed to deliver one.
        shadowOf(Looper.getMainLooper()).idle() // the screen asks for a fix first
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.664; longitude = 117.032; time = System.currentTimeMillis() })
        // The text checked here is the one the form shows when it has no location; the switch-off
        // step of the loading test waits for that same text to come back.
        waitFor("the address") { address(carry) != "暂无定位信息" }
    }

    private fun photos(carry: CarryGoodsActivity) = carry.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Only photo tiles carry a delete view. When fewer photos than the maximum are picked, the
     * grid's child count is this number plus one for the add tile.
     */
    private fun photoCount(carry: CarryGoodsActivity) = photos(carry).let { p -> (0 until p.childCount).count { p.getChildAt(it).findViewById<View>(R.id.ivDel) != null } }

    /** Picks [n] photos through the add tile and the image picker's result; returns how many the picker was allowed. */
    private fun pickPhotos(carry: CarryGoodsActivity, n: Int): Int {
        val before = photoCount(carry)
        // Clicks the last child, which is the add tile whenever the grid is not full.
        photos(carry).getChildAt(photos(carry).childCount - 1).performClick()
        val pick = shadowOf(carry).nextStartedActivityForResult.intent
        assertEquals(MultiImageSelectorActivity::class.java.name, pick.component?.className)
        // Writes n real 40×30 JPEG files into filesDir, so the paths handed back can be opened and
        // uploaded.
        val paths = ArrayList((1..n).map { i ->
            File(app.filesDir, "photo$i.jpg").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        })
        // Hands the paths back under the select_result key, as the picker's result.
        shadowOf(carry).receiveResult(pick, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", paths))
        waitFor("the picked photos") { photoCount(carry) == before + n }
        // Reads the limit the form passed to the picker, or 0 if no limit was sent; the loading
        // test expects 3.
        return pick.getIntExtra("max_select_count", 0)
    }

    private fun save(carry: CarryGoodsActivity) = carry.findViewById<View>(R.id.tvSave).performClick()

    @Test
    fun listShowsTheDriversWaybillsPerTabWithCounts() {
        val main = openMain("13700090001")
        val transit = showTab(main, R.id.tvTransit)
        // This account has three waybills, one of them in transit.
        assertEquals("运输中 1" to "全部运单 3", tabs(main))
        val row = rows(transit).single()
        assertEquals("运输中", text(row, R.id.tvOrderState))
        // A waybill in transit offers only the second option, which is unloading.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvOptionOne).visibility)
        assertEquals("确认卸货", text(row, R.id.tvOptionTwo))

        val all = showTab(main, R.id.tvAll)
        assertEquals(listOf("卸货完毕", "运输中", "待装货"), rows(all).map { text(it, R.id.tvOrderState) })
        // Index 2 is the waiting row, matching the order asserted just above.
        val waiting = rows(all)[2]
        assertEquals("确认装货", text(waiting, R.id.tvOptionOne))
        assertEquals(View.GONE, waiting.findViewById<View>(R.id.tvOptionTwo).visibility)
        // A pull without a connection ends the refresh.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Saved so the connection can be restored after this step, and the rest of the test runs
        // online.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val refresh = all.requireView().findViewById<ViewGroup>(R.id.refreshLayout)
        pullDown(refresh)
        shadowOf(Looper.getMainLooper()).idle()
        // The header's text returns to the idle pull prompt, which shows that the refresh ended
        // even though no request went out.
        assertEquals("下拉可以刷新", (refresh.getChildAt(0) as TextView).text.toString())
        shadowOf(cm).setActiveNetworkInfo(online)

        // Turning the screen after choosing all waybills leaves one list showing.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the waybill tab") { controller.get().waybillMainFragment?.view != null }
        showTab(controller.get(), R.id.tvAll)
        val turned = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<WaybillMainFragment>().single()
        // After recreation there is still exactly one waybill fragment, and only one of its child
        // lists is not hidden.
        assertEquals(1, turned.childFragmentManager.fragments.count { !it.isHidden })
    }

    @Test
    fun detailOpensFromARowWithItsRouteLink() {
        val transit = showTab(openMain("13700090001"), R.id.tvTransit)
        rows(transit).single().performClick()
        val detail = started(WaybillInfoActivity::class.java)
        waitFor("the waybill detail") { text(detail.window.decorView, R.id.tvOrderStatus) == "运输中" }
        assertEquals("320km", text(detail.window.decorView, R.id.tvDistance))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvTransport).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tvConfirmTake).visibility)

        detail.findViewById<View>(R.id.llViewLine).performClick()
        // The link screen receives the route in its url extra, encoded, so it is decoded before
        // the start and end addresses are matched.
        val url = URLDecoder.decode(shadowOf(app).nextStartedActivity.getStringExtra("url"), "UTF-8")
        assertTrue(url, url.contains("start=山东省济南市历下区&end=山东省青岛市市南区"))
        detail.findViewById<View>(R.id.tvConfirmTake).performClick()
        // The button shown for a waybill in transit opens the form in unloading mode.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("isUnload", false))
    }

    @Test
    fun loadingAsksForThePermissionAndTheLocationSwitchFirst() {
        // Overrides the grant from locationOn for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = openMain("13700090001")
        val load = rows(showTab(main, R.id.tvAll)).last().findViewById<View>(R.id.tvOptionOne)
        load.performClick()
        (ShadowDialog.getLatestDialog() as MyCommonDialog).btRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the permission request the screen made after the dialog was accepted.
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // IntArray fills with zeros, and 0 is PERMISSION_GRANTED, so every requested permission is
        // reported as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CarryGoodsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // With the switch off the settings page is offered; back from it with the switch on, loading opens.
        locationManager.setLocationEnabled(false)
        load.performClick()
        (ShadowDialog.getLatestDialog() as MyCommonDialog).btRight.performClick()
        // The settings page is opened for a result, so it appears in the activity's for-result
        // queue, not in the application's queue.
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        locationManager.setLocationEnabled(true)
        // The result code is CANCELED, as when the user presses back; the form still opens because
        // the switch is now on.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(CarryGoodsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun loadingWithTwoPhotosMovesTheWaybillToTransit() {
        val main = openMain("13700090002")
        val all = showTab(main, R.id.tvAll)
        rows(all).single().findViewById<View>(R.id.tvOptionOne).performClick()
        val carry = started(CarryGoodsActivity::class.java)
        // The weight field starts with the waybill's weight.
        assertEquals("30", carry.findViewById<EditText>(R.id.etWeight).text.toString())
        locate(carry)
        save(carry)
        // Saving with a location but no photos is refused first.
        assertEquals("装货照片不能为空", ShadowToast.getTextOfLatestToast())

        // Three photos fill the grid (no add tile); one opens in the viewer; one is deleted and the add tile returns.
        assertEquals(3, pickPhotos(carry, 3))
        // With three photos and no add tile, the grid has exactly three children.
        assertEquals(3, photos(carry).childCount)
        photos(carry).getChildAt(0).performClick()
        assertTrue(carry.window.decorView.findViewWithTag<View>("linwg.ImageBrowser") != null)
        photos(carry).getChildAt(2).findViewById<View>(R.id.ivDel).performClick()
        // Two photos plus the returned add tile make three children.
        waitFor("the add tile") { photoCount(carry) == 2 && photos(carry).childCount == 3 }
        // The location switch goes off on the way: no address, no save; back on, the address returns.
        locationManager.setLocationEnabled(false)
        waitFor("the address to go") { address(carry) == "暂无定位信息" }
        save(carry)
        assertEquals("请开启定位获取位置信息", ShadowToast.getTextOfLatestToast())
        locationManager.setLocationEnabled(true)
        locate(carry)
        val shown = address(carry)
        carry.findViewById<EditText>(R.id.etWeight).setText("29.5")
        carry.findViewById<EditText>(R.id.etIntroduce).setText("封签完好")
        // The remark typed just above is 4 characters long, and the counter shows this against a
        // limit of 200.
        assertEquals("4/200", text(carry.window.decorView, R.id.tvTag))
        save(carry)
        waitFor("the load to be saved") { carry.isFinishing }

        val w = backend.waybill(9011)
        // Status 20 is the same value the transit tab uses as its billType.
        assertEquals(20, backend.waybillStatus(9011))
        assertEquals(29.5, w.get("realLoadWeight").asDouble, 0.0)
        assertEquals("封签完好", w.get("loadRemark").asString)
        assertEquals(shown, w.get("loadAddress").asString)
        val pics = w.get("loadPicUrl").asString.split(",")
        assertEquals(2, pics.size)
        // Each stored picture URL, without its query string, must end with the name of a file the
        // backend holds.
        pics.forEach { url -> assertTrue(url, backend.files().any { url.substringBefore("?").endsWith(it) }) }
        // A saved load must also start location reporting for this waybill number.
        assertTrue(reported("YD20240601911"))
        // The list hears of the save and refetches: the waybill is now in transit.
        waitFor("the tab counts to refresh") { tabs(main).first == "运输中 1" }

        // Unloading right after loading waits for half an hour.
        waitFor("the row to refresh") { text(rows(all).single(), R.id.tvOrderState) == "运输中" }
        rows(all).single().findViewById<View>(R.id.tvOptionTwo).performClick()
        save(started(CarryGoodsActivity::class.java))
        // Unloading right after loading is refused by a dialog rather than a toast.
        assertEquals("装卸货打卡时间间隔需超过半小时", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvContent))
    }

    @Test
    fun unloadingStopsAtItsChecksAndAsksForAPayee() {
        // Starts reporting before the test, so the final reported() check shows that the unload
        // stopped it.
        startReporting("YD20240601921") // the platform was told of the load earlier
        val transit = showTab(openMain("13700090003"), R.id.tvTransit)
        rows(transit).single().findViewById<View>(R.id.tvOptionTwo).performClick()
        val carry = started(CarryGoodsActivity::class.java)
        val weight = carry.findViewById<EditText>(R.id.etWeight)
        assertEquals("27.5", weight.text.toString())
        weight.setText("28")
        save(carry)
        // 28 is more than the 27.5 that was loaded, so the save is refused.
        assertEquals("卸货吨数不能超过装货吨数", ShadowToast.getTextOfLatestToast())

        // 27.4 is under the loaded weight, so this save moves on to the photo, location and payee
        // checks.
        weight.setText("27.4")
        pickPhotos(carry, 1)
        locate(carry)
        save(carry)
        val dialog = ShadowDialog.getLatestDialog() as MyCommonDialog
        assertTrue(dialog.isShowing)
        assertEquals("去添加", dialog.btRight.text.toString())
        dialog.btRight.performClick()
        val payee = shadowOf(app).nextStartedActivity
        assertEquals(FragmentAgencyActivity::class.java.name, payee.component?.className)
        // The payee screen is opened through FragmentAgencyActivity, with the fragment class
        // passed as contentClz.
        assertEquals(PayeeFragment::class.java, payee.getSerializableExtra("contentClz"))

        // Back without a payee: the prompt was shown once, the second save goes ahead.
        save(carry)
        waitFor("the unload to be saved") { carry.isFinishing }
        // Status 30 is the state an unloaded waybill reaches.
        assertEquals(30, backend.waybillStatus(9021))
        assertEquals(27.4, backend.waybill(9021).get("realUnloadWeight").asDouble, 0.0)
        // Unloading stops the reporting that was started at the top of this test.
        assertFalse(reported("YD20240601921"))
    }

    /**
     * Registers one shipping note directly through LocationOpenApi. Its listener does nothing, so
     * the test never waits on success or failure.
     */
    private fun startReporting(no: String) = LocationOpenApi.start(app, "鲁A90009", "王九", "", arrayOf(ShippingNoteInfo().apply {
        shippingNoteNumber = no; serialNumber = "0000"; startCountrySubdivisionCode = "370102"; endCountrySubdivisionCode = "370202"
        startLatitude = 0.0; startLongitude = 0.0; endLatitude = 0.0; endLongitude = 0.0
    }), object : OnResultListener {
        override fun onSuccess(list: List<ShippingNoteInfo>) {}
        override fun onFailure(s: String, s1: String) {}
    })

    /** Whether the location SDK stand-in is reporting the waybill (started and not stopped). */
    private fun reported(no: String): Boolean {
        // Reads the private reporting map by reflection, since LocationOpenApi exposes no query
        // for it.
        val f = LocationOpenApi::class.java.getDeclaredField("reporting").apply { isAccessible = true }
        // Keys start with the waybill number and a slash, so a number that is only a prefix of
        // another waybill number does not match.
        return (f.get(LocationOpenApi) as Map<*, *>).keys.any { it.toString().startsWith("$no/") }
    }
}
