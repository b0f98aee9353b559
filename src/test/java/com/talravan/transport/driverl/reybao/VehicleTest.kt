/*
 * Drives the vehicle list, the add and edit sheet, the detail screen and the certificate screen
 * under Robolectric, checking the views and what the backend stored. Each screen is a
 * FragmentAgencyActivity made by host, which records its controller so closeScreens can destroy it
 * after the test. Clicks go through click, which waits out the views' 600 ms double-tap guard and
 * then idles the main looper so posted work runs. The sheet is a fragment tagged
 * AddCtrlVehicleFragment, reached with sheet after it loads its goods types. Plates are typed
 * through the plate dialog's key grid by enterPlate. Vehicles a test only needs on file are saved
 * through BizModel by saveVehicle.
 */
package com.talravan.transport.driverl.reybao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talravan.transport.driverl.bean.BeanVehicleLoadType
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.http.OkHttpUtil
import com.talravan.transport.driverl.db.VehicleTypeDbApi
import com.talravan.transport.driverl.model.BizModel
import com.talravan.transport.driverl.reybao.module.vehicles.VehicleListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast, also of one shown in a style's view (the centred toasts). */
private fun latestToast(): String? = ShadowToast.getLatestToast()?.let { t ->
    t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

class VehicleTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The start's requests read the signed-out user while they run; they are let finish before a
     * test signs in, so none of them puts the empty user back over the signed-in one.
     */
    @Before
    fun startSettled() {
        IUser.current
        // Both conditions are needed. The vehicle types can be stored before the start's last
        // request has returned, and runningCallsCount counts the calls OkHttp is executing right
        // now.
        waitFor("the start") { VehicleTypeDbApi.loadByEnableUnTank().isNotEmpty() && OkHttpUtil.util.okHttpClient.dispatcher.runningCallsCount() == 0 }
    }

    /**
     * Every controller host creates, in creation order, so closeScreens can destroy each screen
     * the test opened.
     */
    private val started = ArrayList<ActivityController<FragmentAgencyActivity>>()

    /** Closes the screens, so their fragments leave the EventBus before the next test. */
    @After
    fun closeScreens() = started.forEach { it.pause().stop().destroy() }

    /** A FragmentAgencyActivity started for [intent] as the app starts it. */
    private fun host(intent: Intent?): FragmentActivity =
        Robolectric.buildActivity(FragmentAgencyActivity::class.java, intent).setup().also { started.add(it) }.get()

    /** The vehicle list as the Me page's tvMoreVehicle opens it, after its first page arrived. */
    private fun openList(): FragmentActivity {
        // The list is opened the way its entry on the Me page opens it: the fragment class is
        // passed in the contentClz extra.
        val list = host(Intent(app, FragmentAgencyActivity::class.java).putExtra("contentClz", VehicleListFragment::class.java))
        // single() fails unless exactly one VehicleListFragment is attached, and a non-null data
        // list means the first page answer was delivered.
        waitFor("the first page") { list.supportFragmentManager.fragments.filterIsInstance<VehicleListFragment>().single().listViewModel.dataListOb.value != null }
        return list
    }

    private fun layout(v: View) {
        // The height is AT_MOST 20000 rather than a screen's height, so the RecyclerView lays out,
        // and so creates, every row that fits in 20000 px, which covers the lists these tests
        // build.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
    }

    private fun items(rv: RecyclerView): List<View> {
        // Lays out again before reading the children, so rows bound since the last call are
        // included.
        layout(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Only children carrying tv_vehicle_name count as vehicle rows, which leaves out any other
     * item the list shows.
     */
    private fun rows(list: Activity) = items(list.findViewById(R.id.recyclerView)).filter { it.findViewById<View>(R.id.tv_vehicle_name) != null }

    /**
     * single fails if no row, or more than one, shows the plate. Rows show the plate with a dash
     * after the first two characters, e.g. 京A-11111.
     */
    private fun row(list: Activity, plate: String) = rows(list).single { it.findViewById<TextView>(R.id.tv_vehicle_name).text.toString() == plate }

    /** Clicks the item of [rv] whose text view [textId] shows [text]. */
    private fun pick(rv: RecyclerView, text: String, textId: Int = R.id.tvDict) {
        // first throws if no item of the grid shows the text, which fails the test at the pick
        // rather than later.
        val key = items(rv).map { it.findViewById<TextView>(textId) }.first { it.text.toString() == text }
        // the dictionary grids listen on the row, the plate keys on the key itself
        if (key.hasOnClickListeners()) key.performClick() else (key.parent as View).performClick()
        // Idling the main looper runs what the click posted before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(v: View) {
        // The sleep comes before every click, the first one too, so each click adds 0.61 s to a
        // test.
        Thread.sleep(610) // the views take no second tap within 600 ms
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sheet(activity: FragmentActivity): View {
        // Idles first so the sheet fragment's pending commit has run and findFragmentByTag finds
        // it. The !! fails the test if no sheet was shown.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AddCtrlVehicleFragment")!!.requireView()
        // The goods-type grid fills after the sheet opens, and picks made in it before then would
        // find no items.
        waitFor("the goods types") { sheet.findViewById<RecyclerView>(R.id.recyclerViewBearTypes).adapter!!.itemCount > 0 }
        return sheet
    }

    /** Opens the plate dialog, deletes [deletes] characters, taps [keys] (after choosing [kind]) and confirms. */
    private fun enterPlate(sheet: View, keys: String, deletes: Int = 0, kind: Int = R.id.btn_normal) {
        // The plate field opens a dialog, and the latest dialog is that one.
        click(sheet.findViewById(R.id.tvCarNumber))
        val dialog = ShadowDialog.getLatestDialog()
        // The plate kind is chosen before typing. addingAVehicleWithAPickedPlateAndTypeListsIt
        // picks btn_source for a new-energy plate.
        click(dialog.findViewById(kind))
        // Each delete is idled at once so the next press sees the shortened plate. From 京I12345, 6
        // deletes leave 京, and the keys A12345 then make 京A12345.
        repeat(deletes) { dialog.findViewById<View>(R.id.tv_click_del).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        // Each character is picked separately from the dialog's key grid, matched by the text of
        // tv_item_show.
        keys.forEach { pick(dialog.findViewById(R.id.item_list_view), it.toString(), R.id.tv_item_show) }
        dialog.findViewById<View>(R.id.tv_click_sure).performClick()
    }

    /** Saves a vehicle for the signed-in user through the app's own model; returns its vid. */
    private fun saveVehicle(plate: String, weight: String = "18"): String = runBlocking {
        // Vehicle type 201, a 6.8 m length and goods type 3 are fixed. Plate type 10 is the one
        // this helper always sends.
        BizModel().saveVehicle(Gson().toJson(BeanVehicleNew().apply {
            vehicleNumber = plate; vehicleNumberType = "10"; vehicleTypeId = "201"; vehicleTypeName = "厢式货车"
            setcVehicleTypeId("201"); vehicleLength = "6.8"; vehicleLoadWeight = weight
            // If the save fails, proData is null and the !! stops the test at this step.
            vesselGoodsType = arrayListOf(BeanVehicleLoadType("3", "普通货物"))
        }))
    }.proData!!.vid

    @Test
    fun addingAVehicleWithAPickedPlateAndTypeListsIt() {
        signIn("13700110001")
        val list = openList()
        // A fresh account starts with no vehicle rows.
        assertTrue(rows(list).isEmpty())
        // The footer's first child opens the add sheet.
        list.findViewById<ViewGroup>(R.id.flFixOverListFooter).getChildAt(0).performClick()
        val sheet = sheet(list)
        enterPlate(sheet, "京AD12345", kind = R.id.btn_source) // a new-energy plate
        assertEquals("京AD12345", sheet.findViewById<TextView>(R.id.tvCarNumber).text.toString())
        pick(sheet.findViewById(R.id.vehicleTank), "危化品罐车")
        // Choosing the tank type hides the car-length row.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.llCarLen).visibility)
        pick(sheet.findViewById(R.id.recyclerViewBearTypes), "易燃")
        pick(sheet.findViewById(R.id.recyclerViewSuitSource), "危险品")
        sheet.findViewById<TextView>(R.id.et_weight).text = "18.5"
        click(sheet.findViewById(R.id.tvSure))
        // A tank vehicle also needs a volume, and the save is refused until one is chosen.
        assertEquals("请选择/输入罐体体积~", latestToast())
        pick(sheet.findViewById(R.id.recyclerViewVolume), "30")
        pick(sheet.findViewById(R.id.recyclerViewEmission), "国六")
        click(sheet.findViewById(R.id.tvSure))
        // The list reloads after the save, and the wait ends once one row shows.
        waitFor("the saved vehicle in the list") { rows(list).size == 1 }
        assertEquals("保存成功", latestToast())
        // A successful save also closes the sheet, so its fragment is no longer found.
        assertNull("the sheet closed", list.supportFragmentManager.findFragmentByTag("AddCtrlVehicleFragment"))
        val row = row(list, "京A-D12345")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_new_source).visibility)
        // The type row reads type|volume立方|weight吨, here from the tank type, volume 30 and weight
        // 18.5.
        assertEquals("危化品罐车|30立方|18.5吨", row.findViewById<TextView>(R.id.tv_vehicle_types).text.toString())
        // No certificate is on file for the new vehicle yet, so the row asks for vehicle
        // certificates.
        assertEquals("请上传车辆证件", row.findViewById<TextView>(R.id.tvExpectFeeHint).text.toString())
        val saved = backend.vehicles("13700110001").single()
        // The new-energy plate is stored with plate type 20, while the normal plates saveVehicle
        // sends use 10.
        assertEquals("20", saved.get("vehicleNumberType").asString)
        assertEquals("1", saved.get("vehicleReceiveId").asString)
        assertEquals("1", saved.get("suitableSource").asString)
        // The goods type, suitable source and emission picked on the sheet are stored as codes.
        // They are checked here by value.
        assertEquals("6", saved.get("emissionType").asString)
    }

    @Test
    fun aPlateTheCheckRejectsStopsTheSaveAsDoes100Tonnes() {
        signIn("13700110002")
        val vid = saveVehicle("京I12345", weight = "100") // "I" is no plate letter
        val list = openList()
        // Tapping a row starts the detail screen, opened next through the application's started
        // intent.
        click(row(list, "京I-12345"))
        val info = host(shadowOf(app).nextStartedActivity)
        // The detail shows the plate with a middle dot, 京I·12345, not the list's dash.
        waitFor("the detail") { info.findViewById<TextView>(R.id.tvVehicleNum).text.toString() == "京I·12345" }
        click(info.findViewById(R.id.tvInfoClick))
        val sheet = sheet(info)
        // The vehicle was saved through the model, so the sheet opens with a plate that its own
        // check then rejects.
        click(sheet.findViewById(R.id.tvSure))
        assertEquals("请输入正确车牌号码", latestToast())
        enterPlate(sheet, "A12345", deletes = 6)
        click(sheet.findViewById(R.id.tvSure))
        // Once the plate passes, the weight of 100 saved through the model is refused: the sheet
        // wants less than 100 tonnes.
        assertEquals("请输入小于100吨的载重", latestToast())
        // Neither refused save reached the backend, which still holds the old plate.
        assertEquals("京I12345", backend.vehicles("13700110002").single().get("vehicleNumber").asString)
        sheet.findViewById<TextView>(R.id.et_weight).text = "99.99"
        // 99.99 passes the weight check, and the save goes through as an edit.
        click(sheet.findViewById(R.id.tvSure))
        waitFor("the edited detail") { info.findViewById<TextView>(R.id.tvVehicleNum).text.toString() == "京A·12345" }
        val saved = backend.vehicles("13700110002").single()
        // The same vid shows the sheet changed the existing vehicle rather than adding a new one.
        assertEquals(vid, saved.get("vid").asString)
        assertEquals("99.99", saved.get("vehicleLoadWeight").asString)
    }

    @Test
    fun deletingAVehicleAfterConfirmingRemovesIt() {
        signIn("13700110003")
        saveVehicle("京A11111")
        saveVehicle("京A22222")
        val list = openList()
        assertEquals(2, rows(list).size)
        click(row(list, "京A-11111").findViewById(R.id.tv_del_click))
        // btLeft dismisses the confirmation without deleting, so both vehicles stay on the
        // backend.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btLeft))
        assertEquals(2, backend.vehicles("13700110003").size)
        click(row(list, "京A-11111").findViewById(R.id.tv_del_click))
        // btRight confirms, and the list reloads from the backend.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btRight))
        waitFor("the reloaded list") { rows(list).size == 1 }
        assertEquals("京A-22222", rows(list)[0].findViewById<TextView>(R.id.tv_vehicle_name).text.toString())
        // The vehicle that was not deleted stays on the backend.
        assertEquals("京A22222", backend.vehicles("13700110003").single().get("vehicleNumber").asString)
    }

    /** Takes a photo for [card] through the photo sheet's camera, as the camera app would answer. */
    private fun takePhoto(activity: FragmentActivity, card: Int) {
        click(activity.findViewById<View>(card).findViewById(R.id.ivUp))
        // The sheet's camera choice starts an activity for result, taken next from the shadow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera_click))
        val started = shadowOf(activity).nextStartedActivityForResult
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The newest file in the app's external Pictures folder is filled as the camera would. The
        // !! fails the test if that folder holds no file.
        val photo = dir.listFiles()!!.maxByOrNull { it.lastModified() }!!
        // A real 64 by 48 JPEG is written, so the screens that decode the photo into thumbnails
        // have an image to show.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The answer carries no data intent, so the photo must be read from the file just written.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun uploadingTheRequiredCertificatesShowsThemOnTheInfoScreen() {
        signIn("13700110004")
        // Camera, media and storage permissions are granted up front, so no permission prompt
        // interrupts takePhoto.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val vid = saveVehicle("京A33333")
        val list = openList()
        click(row(list, "京A-33333").findViewById(R.id.tv_card_click))
        val certs = host(shadowOf(app).nextStartedActivity)
        // Picking 普通货车 as the class type hides cardRouteGua, so only the driving licence and the
        // road transport card are asked for.
        pick(certs.findViewById(R.id.recyclerViewCarType), "普通货车")
        assertEquals(View.GONE, certs.findViewById<View>(R.id.cardRouteGua).visibility)
        click(certs.findViewById(R.id.tvSubmit))
        // Submitting reports the missing documents one at a time, the driving licence before the
        // road transport card.
        assertEquals("请上传您的行驶证", latestToast())
        takePhoto(certs, R.id.cardDriver)
        click(certs.findViewById(R.id.tvSubmit))
        assertEquals("请上传您的道路运输证", latestToast())
        takePhoto(certs, R.id.cardRoute)
        click(certs.findViewById(R.id.tvSubmit))
        // The certificate screen finishes once its save succeeded.
        waitFor("the saved certificates") { certs.isFinishing }
        val cert = backend.certificate("13700110004", vid)
        assertEquals("普通货车", cert.get("vehicleClassTypeName").asString)
        val url = cert.get("drivingLicensePositiveUrl").asString
        // The photo URL must contain vehicleImage, then the user's id, then the vehicle's vid, as
        // path segments.
        assertTrue("stored under the vehicle: $url", url.contains("/vehicleImage/${backend.user("13700110004").get("userId").asString}/$vid/"))
        // The stored object's key is the URL with everything up to the private bucket name and
        // slash cut off and any query dropped.
        assertNotNull(backend.file(backend.privateBucket(), url.substringAfter(backend.privateBucket() + "/").substringBefore("?")))
        // The list reloads on the event: the tip is gone and the button offers a change.
        waitFor("the reloaded list") { row(list, "京A-33333").findViewById<View>(R.id.llHint).visibility == View.GONE }
        assertEquals("修改证件", row(list, "京A-33333").findViewById<TextView>(R.id.tv_card_click).text.toString())

        click(row(list, "京A-33333"))
        val info = host(shadowOf(app).nextStartedActivity)
        // the loaded photos, not the placeholder the screen shows while it has no URL
        val placeholder = info.getDrawable(R.mipmap.ic_info_default_bg)!!.constantState
        waitFor("the thumbnails") {
            // Both thumbnails must be bitmaps other than the placeholder, so the uploaded photos
            // have been loaded.
            listOf(R.id.ivDriveCard, R.id.ivRouteCard).all { info.findViewById<ImageView>(it).drawable.let { d -> d is BitmapDrawable && d.constantState != placeholder } }
        }
        // For this class type the trailer licence block is invisible, not gone, so it keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, info.findViewById<View>(R.id.rlTrailerDriveLicense).visibility)
        click(info.findViewById(R.id.ivDriveCard))
        // The preview is found by its view tag in the detail screen's own window.
        assertNotNull("the preview opens", info.window.decorView.findViewWithTag<View>("linwg.ImageBrowser"))
    }
}
