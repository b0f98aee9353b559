/*
 * Drives the payee screens end to end under Robolectric and checks both what the screens show and
 * what the backend holds. Each test signs a phone number in, opens the payee list inside
 * FragmentAgencyActivity and follows the form it starts through openStarted. Views are found by
 * walking the laid-out window tree, so the decor view is measured and laid out before every
 * search. Photos come from the card's sheet and a faked album answer. Payees made by addByModel
 * skip the form. Results of saves and reloads are awaited with waitFor rather than read right
 * after a click.
 */
package com.talravan.transport.driverl.reybao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.model.PayeeModel
import com.talravan.transport.driverl.model.WaybillModel
import com.talravan.transport.driverl.reybao.module.payee.PayeeListFragment
import com.talravan.transport.driverl.reybao.module.waybill.vm.CarryGoodsViewModel
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class PayeeTest : AppTest() {

    /**
     * A getter, so every use asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Yields each group before its children, in child order and lazily, so a caller's first match
     * is the earliest in layout order, e.g. the top row's tvEdit before the second row's.
     */
    private fun views(v: View): Sequence<View> =
        if (v is ViewGroup) sequenceOf(v) + (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else sequenceOf(v)

    private fun Activity.layout(): View = window.decorView.apply {
        // A RecyclerView creates its row views only while it is laid out, so without this measure
        // and layout pass at 1080 by 1920 the rows would not be in the tree to be found.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Lays the window out again on every call, so polling it inside waitFor sees rows the list
     * added since the last check.
     */
    private fun Activity.texts() = views(layout()).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** The payee list as the Me page opens it. */
    private fun openList(): Activity {
        // The host activity is told which fragment to show through the contentClz extra, the same
        // way for the list and for the form opened from it.
        val intent = Intent(app, FragmentAgencyActivity::class.java).putExtra("contentClz", PayeeListFragment::class.java)
        return Robolectric.buildActivity(FragmentAgencyActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns from the queue, so each intent a click
     * started is opened once, as a new host activity driven through setup.
     */
    private fun openStarted(from: Activity): Activity =
        Robolectric.buildActivity(FragmentAgencyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** Picks [file] from the album for an ID photo card: the sheet, its album button and the picker's answer. */
    private fun pickPhoto(activity: Activity, card: ItemUpCertificate, file: File) {
        // Both permissions are granted so the album opens without a permission prompt, whichever
        // of the two the running SDK level asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        card.ivUp.performClick()
        // The latest dialog is the sheet the photo click just opened. tv_photo_click is its album
        // choice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo_click).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answers the album request as the picker would, with RESULT_OK and the file's Uri as the
        // data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Writes 64 bytes counting 0 to 63, not an encoded image. The tests only check that an object
     * was stored under a payeeImage key, not what it holds.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun addByModel(name: String, tel: String) = runBlocking {
        // Saves through the model with a null first argument and fixed card number, bank and photo
        // URLs. editingChangesThePayee relies on the bank and the back URL surviving an edit
        // unchanged.
        PayeeModel().savePayee(null, name, "6222020000001111", "工商银行", tel, "http://img/b.jpg", "http://img/f.jpg")
    }

    @Test
    fun addedPayeeIsListedAndUnloadingStopsAsking() {
        signIn("13700120001")
        // Asked before any payee exists, the flag is false, so the hasPayee seen at the end of the
        // test comes from the payee saved here.
        assertEquals(false, runBlocking { WaybillModel().checkPayeeDefaultFlag() }.proData)
        val list = openList()
        // Matched by text and equality on the TextView's text, so the first view whose text reads
        // exactly 添加收款人 is clicked.
        views(list.layout()).first { it is TextView && it.text == "添加收款人" }.performClick()

        val form = openStarted(list)
        form.type(R.id.etName, "王付款")
        form.type(R.id.etBankName, "建设银行")
        form.type(R.id.etBankCardNo, "6217000011112222")
        form.type(R.id.etPhone, "13700120091")
        // The back card takes the portrait side. saveStopsAtTheFirstMissingField shows that a
        // missing back photo is the one reported as 头像面.
        pickPhoto(form, form.findViewById(R.id.cardIdBack), photo("portrait.jpg"))
        pickPhoto(form, form.findViewById(R.id.cardIdFront), photo("emblem.jpg"))
        form.findViewById<View>(R.id.tvSure).performClick()
        // The form finishes only once the save succeeded, so the toast and the stored record are
        // read after this wait.
        waitFor("the save") { form.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // single() also fails the test if the save stored none or more than one payee.
        val stored = backend.payees("13700120001").single()
        assertEquals(1, stored.get("defaultFlag").asInt)
        assertEquals("建设银行", stored.get("payeeOpenAccountBank").asString)
        val idNo = stored.get("payeeIdNo").asString
        for (side in listOf("payeeIdcardBack", "payeeIdcardFront")) {
            // For a URL like baseUrl + bucket + "/payeeImage/x.jpg?sig", the prefix and the query
            // are cut away, leaving "payeeImage/x.jpg", which is then looked up in the public
            // bucket.
            val key = stored.get(side).asString.substringAfter(backend.baseUrl() + backend.publicBucket() + "/").substringBefore("?")
            // The key is passed as the assertion message so a failure shows which object was
            // expected.
            assertTrue(key, key.contains("payeeImage") && backend.file(backend.publicBucket(), key) != null)
        }
        // the list reloads on SavePayeeEvent and shows the name and the masked ID number
        waitFor("the new row") { "王付款" in list.texts() }
        // The row masks the ID number: for an 18-character number, the first 6 and the last 4
        // characters stay, and the 8 between them become asterisks.
        assertTrue("身份证：" + idNo.take(6) + "********" + idNo.takeLast(4) in list.texts())

        val unloading = CarryGoodsViewModel()
        // A fresh view model, as the unloading screen would create one, must now find the default
        // payee flag set.
        unloading.findUserPayeeDefaultFlag()
        waitFor("the default payee flag") { unloading.hasPayee }
    }

    @Test
    fun editingChangesThePayee() {
        signIn("13700120002")
        addByModel("赵收款", "13700120092")
        val list = openList()
        waitFor("the row") { "赵收款" in list.texts() }
        // The first tvEdit in tree order belongs to the top row, here the only row.
        views(list.layout()).first { it.id == R.id.tvEdit }.performClick()

        val form = openStarted(list)
        // The form opens filled from the chosen payee, so the fields read back the values
        // addByModel stored.
        assertEquals("赵收款", form.findViewById<EditText>(R.id.etName).text.toString())
        assertEquals("工商银行", form.findViewById<EditText>(R.id.etBankName).text.toString())
        form.type(R.id.etName, "赵改名")
        // Only the name changes. No photo is picked again before saving.
        form.findViewById<View>(R.id.tvSure).performClick()
        waitFor("the save") { form.isFinishing }

        val stored = backend.payees("13700120002").single()
        assertEquals("赵改名", stored.get("payeeName").asString)
        // The back photo URL is the one addByModel stored, so saving an edit without new photos
        // keeps the old ones.
        assertEquals("http://img/b.jpg", stored.get("payeeIdcardBack").asString)
        waitFor("the renamed row") { "赵改名" in list.texts() }
    }

    @Test
    fun deletingRemovesThePayee() {
        signIn("13700120003")
        addByModel("钱甲", "13700120093")
        addByModel("孙乙", "13700120094")
        val list = openList()
        // Both rows must be present before a delete button is taken, or the first tvDel could
        // belong to a list still loading.
        waitFor("both rows") { list.texts().containsAll(listOf("钱甲", "孙乙")) }
        // the newest (default) payee is listed first
        views(list.layout()).first { it.id == R.id.tvDel }.performClick()
        (ShadowDialog.getLatestDialog() as MyCommonDialog).btRight.performClick()
        // The removed row is the top one, 孙乙, added last, and the list must reload before it
        // leaves the texts.
        waitFor("the row to go") { "孙乙" !in list.texts() }
        assertTrue("钱甲" in list.texts())
        // Server side, only the payee that was not confirmed for deletion remains.
        assertEquals(listOf("钱甲"), backend.payees("13700120003").map { it.get("payeeName").asString })
    }

    @Test
    fun saveStopsAtTheFirstMissingField() {
        signIn("13700120004")
        val list = openList()
        views(list.layout()).first { it is TextView && it.text == "添加收款人" }.performClick()
        val form = openStarted(list)
        val sure = form.findViewById<View>(R.id.tvSure)
        // With every field empty, the first check to fail is the name, so its message is the
        // toast.
        sure.performClick()
        assertEquals("请输入收款人姓名", ShadowToast.getTextOfLatestToast())
        form.type(R.id.etName, "周空")
        form.type(R.id.etBankName, "农业银行")
        form.type(R.id.etBankCardNo, "6228000000000000")
        form.type(R.id.etPhone, "13700120095")
        sure.performClick()
        // With the four text fields filled, the next check is the back, portrait-side photo, which
        // comes before the front one.
        assertEquals("请上传收款人的身份证头像面", ShadowToast.getTextOfLatestToast())
        // a photo removed again counts as missing
        val back = form.findViewById<ItemUpCertificate>(R.id.cardIdBack)
        pickPhoto(form, back, photo("p.jpg"))
        // The card's delete clears the picked photo, and the next save reports it missing again.
        back.ivDel.performClick()
        sure.performClick()
        assertEquals("请上传收款人的身份证头像面", ShadowToast.getTextOfLatestToast())
        // A rejected save leaves the button enabled and the form open, and nothing reaches the
        // backend.
        assertTrue(sure.isEnabled)
        assertFalse(form.isFinishing)
        assertTrue(backend.payees("13700120004").isEmpty())
    }
}
