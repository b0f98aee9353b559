/*
 * Drives the app's reusable pickers, sheets, popups, crash reporting, time picker and upload
 * helper from a signed-in MainActivity, each test against the shared BackendServer that AppTest
 * points the app at. Each test signs in its own phone number through mainScreen, calls the
 * component as a caller would, runs the main looper with idle or waitFor, and then reads views,
 * toasts or the backend's recorded state. The helpers rows, texts and pick force a layout pass on
 * a RecyclerView so that its children exist before their texts are read or clicked. Network
 * answers arrive on other threads, so waitFor keeps running the main looper while it polls;
 * waitOffMain polls without running it, so answers queue up and are delivered in the order the
 * test chooses.
 */
package com.talravan.transport.driverl.reybao

import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.bean.BeanOrgName
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.showTelBottomSheet
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.db.AppConfigApi
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.db.RoomDb
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.utils.OSSUtils
import com.talravan.transport.driverl.reybao.utils.RulesServiceHandler
import com.talravan.transport.driverl.reybao.utils.TimeUtil
import com.talravan.transport.driverl.reybao.widget.FloatAutoCompletePop
import com.talravan.transport.driverl.reybao.widget.OrgSearchSheet
import com.talravan.transport.driverl.reybao.widget.PickArea
import com.talravan.transport.driverl.reybao.widget.PickCityDialog
import com.talravan.transport.driverl.reybao.widget.PickDict
import com.talravan.transport.driverl.reybao.widget.PickDictPopupWindow
import com.views.lib.wheel.view.WheelView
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
import java.time.Duration
import java.util.Calendar
import java.util.Date
import kotlin.concurrent.thread

/** The components the code offers to callers, called on the main screen as a caller would. */
class ComponentsTest : AppTest() {

    /**
     * Signs in before the activity is built, so the screen starts with a stored user; setup()
     * takes the activity through create, start and resume.
     */
    private fun mainScreen(phone: String): MainActivity {
        signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * idleFor runs every main-looper message that is due within ms of the looper's clock, so
     * idle(300) also runs messages that were posted with a delay of up to 300 ms, while idle()
     * runs only those already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The cast throws when no fragment carries the tag, so a test that expects a sheet fails at
     * this call rather than on a later null.
     */
    private fun sheet(main: MainActivity, tag: String) = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment)

    /** The rows of [rv] that hold a text view [id], after a layout pass. */
    private fun rows(rv: RecyclerView, id: Int): List<View> {
        // The width is exact at 1080 and the height is bounded only by 20000, so the list lays out
        // many more rows than a phone-sized screen holds, and rows that would sit below the fold
        // still become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Children without a view of id are dropped, so the result holds only the rows of the kind
        // asked for, in the order they were laid out.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<TextView>(id) != null }
    }

    /**
     * Because rows keeps layout order, this list follows the on-screen order, which the equality
     * checks on whole lists depend on.
     */
    private fun texts(rv: RecyclerView, id: Int) = rows(rv, id).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * first throws when no row shows text, so a missing choice fails at the pick itself; idle()
     * then runs whatever the click posted.
     */
    private fun pick(rv: RecyclerView, id: Int, text: String) {
        rows(rv, id).first { it.findViewById<TextView>(id).text.toString() == text }.performClick()
        idle()
    }

    /** The latest toast's text, also for the styled toasts of LogUtil.showCenter. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * PickDict reads its entries from the local dictionary table, so the test first waits until
     * PROFILE_EMISSION rows have been synced into DictDbApi.
     */
    @Test
    fun dictionaryPickedInBottomSheetReachesListener() {
        val main = mainScreen("13700130001")
        waitFor("the dictionary") { DictDbApi.getByTypeCode("PROFILE_EMISSION").isNotEmpty() }
        var picked: BeanDict? = null
        PickDict(main) { typeName { "PROFILE_EMISSION" }; title { "选择排放标准" }; displayValue { false }; withTitle { false }; callback { picked = it } }
        idle()
        val view = sheet(main, "pick_dict").requireView()
        // withTitle false is expected to leave the title frame GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.flTitle).visibility)
        // With nothing picked yet, confirming only shows a toast and keeps the sheet open; the
        // listener stays unset.
        view.findViewById<View>(R.id.btSure).performClick()
        assertEquals("请选择排放标准", toast())
        pick(view.findViewById(R.id.recyclerView), R.id.tvDict, "国五")
        view.findViewById<View>(R.id.btSure).performClick()
        idle()
        // In the sample data the entry shown as 国五 carries the value "5", which is what reaches
        // the callback.
        assertEquals("5", picked?.defineValue)
        // A confirmed choice removes the sheet's fragment from the manager.
        assertNull(main.supportFragmentManager.findFragmentByTag("pick_dict"))
    }

    @Test
    fun multiChoiceInPopupReachesListenerAndSingleChoiceStartsAtInitValue() {
        val main = mainScreen("13700130002")
        val all = BeanDict().apply { defineCode = "不限"; defineValue = "0" }
        // The list is 不限 with value 0, followed by 白天, 夜间 and 周末 with values 1 to 3 from their
        // index plus one.
        val list = arrayListOf(all) + listOf("白天", "夜间", "周末").mapIndexed { i, s -> BeanDict().apply { defineCode = s; defineValue = "${i + 1}" } }
        var picked: List<BeanDict>? = null
        PickDict(main) {
            popupAnchor { main.findViewById(R.id.tvHome) }
            customList { ArrayList(list) }
            displayValue { false }
            multiCheck { true }
            // "不限" excludes the others
            mutualExclusion { checks, item, adapter ->
                if (item != all && !checks.contains(all)) return@mutualExclusion false
                // Traced: picking 不限 hits this branch, so checks becomes [不限]; picking 夜间 while 不限
                // is checked also lands here and becomes [夜间]; picking 周末 returns false at the
                // guard, so the default multi-check adds it, giving [夜间, 周末].
                checks.clear(); checks.add(item); adapter.notifyDataSetChanged(); true
            }
            callbackList { picked = ArrayList(it) }
        }
        idle()
        // Given popupAnchor, PickDict shows a popup window rather than a bottom sheet; the
        // application shadow keeps the most recent one.
        var popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val rv = popup.findViewById<RecyclerView>(R.id.recyclerView)
        pick(rv, R.id.tvDict, "不限")
        pick(rv, R.id.tvDict, "夜间")
        pick(rv, R.id.tvDict, "周末")
        popup.findViewById<View>(R.id.btSure).performClick()
        // The result is read only after messages delayed up to 300 ms have run.
        idle(300)
        assertEquals(listOf("夜间", "周末"), picked?.map { it.defineCode })

        // The hooks set after the popup is made take effect, and a typed value counts as a choice.
        PickDict(main) {
            popupAnchor { main.findViewById(R.id.tvHome) }
            customList { ArrayList(list) }
            // withInput adds the etOther field, and emptyAllow false rules out confirming with no
            // choice at all.
            multiCheck { true }; withInput { true }; emptyAllow { false }
            // The subtitle hook returns true; the title frame's height is then expected to be
            // exactly 59 dp.
            withSubTitle { it.text = "可多选"; true }
            initEdit { it.hint = "其他时段" }
            callbackList { picked = ArrayList(it) }
        }
        idle()
        popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(59.dp.toInt(), popup.findViewById<View>(R.id.flTitle).layoutParams.height)
        assertEquals("其他时段", popup.findViewById<EditText>(R.id.etOther).hint.toString())
        popup.findViewById<EditText>(R.id.etOther).setText("凌晨")
        popup.findViewById<View>(R.id.btSure).performClick()
        idle(300)
        // No row was ticked, yet the typed 凌晨 comes back as the single choice.
        assertEquals(listOf("凌晨"), picked?.map { it.defineCode })

        waitFor("the dictionary") { DictDbApi.getByTypeCode("PROFILE_EMISSION").isNotEmpty() }
        var single: BeanDict? = null
        // Index 1 needs at least two stored emission entries.
        val initValue = DictDbApi.getByTypeCode("PROFILE_EMISSION")[1]
        PickDictPopupWindow.show(main, initValue, 2, "排放标准", "PROFILE_EMISSION", main.findViewById(R.id.tvHome),
            object : PickDictPopupWindow.OnDictPickListener { override fun onPick(item: BeanDict) { single = item } })
        idle()
        popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Confirming without touching the list returns initValue, which shows that the
        // single-choice list starts selected at it.
        popup.findViewById<View>(R.id.btSure).performClick()
        idle(300)
        assertEquals(initValue, single)
    }

    @Test
    fun pickingDistrictReturnsItsAreaAndKeepsItInHistoryUntilAreasReload() {
        val main = mainScreen("13700130003")
        // PickArea reads areas from Room, so the test waits until they have been loaded.
        waitFor("the areas") { AreaDbApi.count() > 0 }
        var picked: BeanAddressArea? = null
        PickArea(main) { onPick { picked = it } }
        idle()
        var view = sheet(main, "pick_city").requireView()
        val areas = view.findViewById<RecyclerView>(R.id.recyclerViewAddress)
        // Tapping a province replaces the list with its cities, headed by 全省.
        pick(areas, R.id.item_txt_name, "山东")
        assertEquals(listOf("全省", "济南", "青岛"), texts(areas, R.id.item_txt_name))
        pick(areas, R.id.item_txt_name, "济南")
        pick(areas, R.id.item_txt_name, "历下")
        view.findViewById<View>(R.id.btSure).performClick()
        idle()
        // 370102 is the id that the sample data gives to 历下.
        assertEquals(370102L, picked?.areaId)

        PickArea(main) { onPick { picked = it } }
        idle()
        view = sheet(main, "pick_city").requireView()
        // On reopening, the last picked district is listed in recyclerViewSelected.
        assertEquals(listOf("历下"), texts(view.findViewById(R.id.recyclerViewSelected), R.id.item_txt_name))
        sheet(main, "pick_city").dismiss()

        // a new area data version replaces the areas and drops the history that may point at old ones
        val reloadAreas = {
            PreferencesUtil.putInt(main, "area_json_version", 0)
            RulesServiceHandler.instance.reInitAreaIfNeed()
            waitFor("the areas reloaded") { PreferencesUtil.getInt(main, "area_json_version", 0) == 1 }
        }
        // Setting the stored version to 0 makes reInitAreaIfNeed see the areas as outdated; the
        // wait ends when it stores version 1, the value the backend's config holds.
        reloadAreas()

        // a configured version with no area file keeps the areas, and the area thread takes later updates
        val app = main.application as DRTApp
        // The backend lives for the whole run, so finally sets its config back to "1" even when
        // the wait fails, keeping later tests on the same data.
        try {
            backend.putConfig("area_json_version", "2")
            // getAPPConfig fetches the backend's config into AppConfigApi, which the wait checks.
            app.getAPPConfig()
            waitFor("the config") { AppConfigApi.getInt("area_json_version") == 2 }
        } finally {
            backend.putConfig("area_json_version", "1")
        }
        // Writes the local config row back to "1" directly in Room, so the reload that follows
        // aims at the version the backend now serves; !! fails the test if the row is missing.
        val row = RoomDb.dataBaseCreator.appConfigDao().getByKey("area_json_version")!!
        AppConfigApi.insertAll(listOf(row.apply { value = "1" }))
        reloadAreas()
        // The areas are still present after the reload.
        assertTrue(AreaDbApi.count() > 0)
        PickArea(main) { onPick { picked = it } }
        idle()
        // After the reload the history section is GONE.
        assertEquals(View.GONE, sheet(main, "pick_city").requireView().findViewById<View>(R.id.llHistory).visibility)
    }

    @Test
    fun cityDialogTakesAtMostItsLimit() {
        val main = mainScreen("13700130004")
        waitFor("the areas") { AreaDbApi.count() > 0 }
        var picked: List<BeanAddressArea>? = null
        // The limit is 2 cities and the initial selection is empty.
        PickCityDialog.show(main, 2, "选择出发地", arrayListOf(), object : PickCityDialog.SelectListener {
            override fun onSelect(list: List<BeanAddressArea>) { picked = list }
        })
        idle()
        val view = sheet(main, "pick_city").requireView()
        val areas = view.findViewById<RecyclerView>(R.id.recyclerViewAddress)
        pick(areas, R.id.item_txt_name, "山东")
        pick(areas, R.id.item_txt_name, "济南")      // replaces its province
        // tvProvince returns the list to the province level, so a whole province can be picked
        // next.
        view.findViewById<View>(R.id.tvProvince).performClick()
        pick(areas, R.id.item_txt_name, "河北")
        view.findViewById<View>(R.id.tvProvince).performClick()
        // A third pick over the limit of 2 only shows a toast, so the selection stays at 济南 and
        // the province 河北.
        pick(areas, R.id.item_txt_name, "北京")
        assertEquals("最多只能选择2个城市", toast())
        view.findViewById<View>(R.id.btSure).performClick()
        idle()
        assertEquals(listOf("济南", "河北"), picked?.map { it.shortName })
    }

    @Test
    fun companySearchListsStandInMatchesAndHistoryPopupFiltersStoredSearches() {
        val main = mainScreen("13700130005")
        var picked: BeanOrgName? = null
        OrgSearchSheet().apply { callback = { picked = it } }.show(main.supportFragmentManager, "org")
        idle()
        val view = sheet(main, "org").requireView()
        val input = view.findViewById<EditText>(R.id.etContent)
        // Counts the backend's logged company-search requests; since the backend is shared across
        // tests, only the change from the count taken before is compared.
        val searches = { backend.requests().count { it.endsWith("listqinxincompany") } }
        val before = searches()
        input.setText("物流")          // under 5 characters: no search
        view.findViewById<View>(R.id.tvSearch).performClick()
        idle()
        // A five-character term is required, so the two-character 物流 leaves the count unchanged.
        assertEquals(before, searches())
        input.setText("物流有限公司")
        view.findViewById<View>(R.id.tvSearch).performClick()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the companies") { rows(list, R.id.tvName).isNotEmpty() }
        // The expected names come from the same sample file and keep its order, filtered by the
        // typed term.
        val expected = com.google.gson.JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
            .getAsJsonArray("companies").map { (it as JsonObject).get("name").asString }.filter { it.contains("物流有限公司") }
        assertEquals(expected, texts(list, R.id.tvName))
        rows(list, R.id.tvName)[0].performClick()
        idle()
        assertEquals(expected[0], picked?.name)

        // The history key uses userName, which is only filled in by the profile refresh after
        // sign-in.
        waitFor("the user's profile") { IUser.current.userName != null }
        val key = "company_search_history_" + IUser.current.userName
        // Seeds the stored history, which FloatAutoCompletePop reads when it is constructed, as
        // the next assertion shows.
        TempCacheDbApi.save(key, expected.map { BeanOrgName().apply { name = it } })
        val edit = EditText(main)
        val popup = FloatAutoCompletePop(main, edit) { picked = it }
        assertEquals(expected, popup.mAdapter.items.map { it.name })
        // Typing the first two characters of expected[1] must match only that name; this relies on
        // the prefix being unique within the sample data.
        edit.setText(expected[1].substring(0, 2))
        assertEquals(listOf(expected[1]), popup.mAdapter.items.map { it.name })
        // deleting the one row the filter shows keeps the rest of the stored history
        rows(popup.recyclerView, R.id.tvDelete).single().findViewById<View>(R.id.tvDelete).performClick()
        // Clearing the text shows the whole stored history without the deleted row.
        edit.setText("")
        assertEquals(expected - expected[1], popup.mAdapter.items.map { it.name })
    }

    @Test
    fun telSheetShowsShortNumbersAsGivenAndMobileNumbersGrouped() {
        val main = mainScreen("13700130009")
        // A 5-digit number is shown as given, while an 11-digit one is split 3-4-4: 13800138000
        // becomes 138-0013-8000.
        for ((phone, shown) in listOf("12345" to "12345", "13800138000" to "138-0013-8000")) {
            main.showTelBottomSheet("客服", phone)
            idle()
            val sheet = sheet(main, "pick_tel")
            assertEquals(shown, sheet.requireView().findViewById<TextView>(R.id.tvPhone).text.toString())
            sheet.dismiss()
            idle()
        }
    }

    @Test
    fun crashInClickHandlerIsCaughtAndReported() {
        val main = mainScreen("13700130006")
        val tab = main.findViewById<View>(R.id.tvMine)
        // The phone number in the message keeps this test's reports apart from any others the
        // shared backend holds.
        tab.setOnClickListener { throw IllegalStateException("click crash 13700130006") }
        // Posting the click makes the exception happen inside a looper message, which idle() then
        // hands back to the test.
        Handler(Looper.getMainLooper()).post { tab.performClick() }
        // Robolectric hands what a message throws to the test, not to the thread's uncaught-exception
        // handler. It is passed on as the runtime does, from a worker thread: on the main thread
        // Cockroach would enter the message loop again, which Robolectric drives itself.
        val crash = runCatching { idle() }.exceptionOrNull()!!
        // The system failure is thrown first; join waits until its thread's uncaught-exception
        // handler has run.
        thread { throw TransactionTooLargeException("system failure 13700130006") }.join()
        thread { throw crash }.join()
        // Keeps the backend's crash reports whose errorClass contains the given text.
        val reports = { text: String -> backend.crashReports().filter { it["errorClass"]!!.contains(text) } }
        waitFor("the crash report") { reports("click crash 13700130006").isNotEmpty() }
        val report = reports("click crash 13700130006").single()
        // errorMsg carries the stack, including performClick, and names the top activity.
        assertTrue(report["errorMsg"]!!.contains("performClick"))
        assertTrue(report["errorMsg"]!!.contains("topActivity:" + MainActivity::class.java.name))
        // the known system failure came first and was dropped
        assertTrue(reports("system failure 13700130006").isEmpty())
        // The crash was caught, so the main screen is not finishing.
        assertFalse(main.isFinishing)
    }

    @Test
    fun timePickerReturnsChosenTimeWithinItsRange() {
        val main = mainScreen("13700130007")
        // Calendar months start at 0, so this is 10 May 2024, 08:30.
        val start = Calendar.getInstance().apply { clear(); set(2024, 4, 10, 8, 30) }.time
        var chosen: Date? = null
        // a day before to a day after the start
        TimeUtil.initTimePicker(main, "装货时间", 16, start, start, -1, 1) { chosen = it }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("装货时间", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Among the picker's wheels, child 2 holds the days and child 3 the hours.
        val wheels = dialog.findViewById<LinearLayout>(R.id.timepicker)
        (wheels.getChildAt(2) as WheelView).setCurrentItem(2)     // days 9, 10, 11: the 11th
        (wheels.getChildAt(3) as WheelView).setCurrentItem(14)    // past the end: 8 o'clock at most
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // Day 11 combined with the hour clamped to 8 and the unchanged minute 30 gives 11 May
        // 08:30, the end of the range, which is one day after the start.
        assertEquals(Calendar.getInstance().apply { clear(); set(2024, 4, 11, 8, 30) }.time, chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun ossUploadsAnswerEachCallerWithItsOwnFileOrItsFailure() {
        val main = mainScreen("13700130008")
        var result: String? = null
        // A file that does not exist still produces an answer: success false and a non-empty
        // message.
        OSSUtils.uploadFile(File(main.cacheDir, "missing.jpg"), "userLogo", "", "", "missing.jpg", object : OSSUtils.OssCallback {
            override fun onResponse(success: Boolean, path: String, msg: String) { result = "$success $msg" }
        })
        waitFor("the upload's answer") { result != null }
        assertTrue(result!!.startsWith("false "))
        assertTrue(result!!.length > "false ".length)

        // Two uploads to different folders: both grants answer before either file is sent, and both
        // files are stored before either caller hears back; each caller gets its own file's URL.
        val urls = mutableMapOf<String, String>()
        // Counts the upload-grant requests, again as a change from the count taken just before.
        val grantsAsked = { backend.requests().count { it.endsWith("vctapp/oss/uploadauth") } }
        val grants = grantsAsked()
        for (folder in listOf("userLogo", "driverImage")) {
            val file = File(main.cacheDir, "$folder.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            OSSUtils.uploadFile(file, folder, "", "", file.name, object : OSSUtils.OssCallback {
                override fun onResponse(success: Boolean, path: String, msg: String) { urls[folder] = path }
            })
        }
        // The stand-in answers under its own lock: while the test holds it, both grants are asked.
        synchronized(backend) {
            // While the test holds the backend's monitor, the backend cannot answer, so for 500 ms
            // both uploads send their grant requests and wait; idle keeps the main thread's work
            // moving in the meantime.
            val asking = System.currentTimeMillis() + 500
            while (System.currentTimeMillis() < asking) { idle(); Thread.sleep(10) }
        }
        // Main-thread messages are not run here, so both grant answers are queued and then
        // delivered together by the idle that follows.
        waitOffMain("both grants answered") { grantsAsked() == grants + 2 }
        idle()
        waitOffMain("both files stored") { backend.files().count { it.endsWith("/userLogo.jpg") || it.endsWith("/driverImage.jpg") } == 2 }
        waitFor("both uploads' answers") { urls.size == 2 }
        for ((folder, url) in urls) {
            // Without its query and the base URL, each returned URL must be a file the backend
            // stored, and it must lie under the caller's own folder.
            assertTrue(url, url.substringBefore("?").substringAfter(backend.baseUrl()) in backend.files())
            assertTrue(url, url.contains("/$folder/"))
        }
    }

    /** Waits for [done] without running the main thread's messages, then lets the answers in flight be queued. */
    private fun waitOffMain(what: String, done: () -> Boolean) {
        // Fails through assertTrue once 10 seconds have passed without done holding.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // Gives worker threads 300 ms to post their answers to the main looper, which the caller
        // runs afterwards.
        Thread.sleep(300)
    }
}
