/*
 * Tests the driver-document screens (ID card, driving licence and work licence) end to end through
 * FragmentAgencyActivity against the backend server. Each test signs a driver in, opens a screen
 * from an intent, feeds it photos through the card's camera or album sheet, taps save, and then
 * checks what the backend stored or what the screen refused. The helpers are used in a fixed
 * order. open builds the activity and blocks until its DriverViewModel has both the file rule and
 * a document answer. Only after that do shoot or pick answer the capture or pick intent the sheet
 * started, with photoInto writing the image bytes.
 */
package com.talravan.transport.driverl.reybao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.reybao.base.BaseDataBindingFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverIdBinding
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverLicBinding
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverWorkLicBinding
import com.talravan.transport.driverl.reybao.module.driver.DriverIdFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverLicFragment
import com.talravan.transport.driverl.reybao.module.driver.DriverViewModel
import com.talravan.transport.driverl.reybao.module.driver.DriverWorkLicFragment
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import com.talravan.transport.driverl.reybao.widget.ItemUpCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Random

class DriverTest : AppTest() {
    /**
     * Read on each use rather than stored, since Robolectric gives every test a new application
     * object.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Granted before each test because shoot and pick expect the sheet's buttons to start the
     * capture or pick intent straight away and assert on its action.
     */
    @Before
    fun grantCameraAndAlbum() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Starts the screen [intent] names, as FragmentAgencyActivity does, and waits for its document and file-rule loads. */
    private fun <B> open(intent: Intent): Pair<FragmentAgencyActivity, B> {
        // setup() runs create, start and resume, so by the next line the fragment named by the
        // intent's contentClz extra has been added; first() throws if the activity added none.
        val activity = Robolectric.buildActivity(FragmentAgencyActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first() as BaseDataBindingFragment<*>
        // Keyed on the fragment, this returns the DriverViewModel held in that fragment's
        // ViewModelStore, creating one if none is there yet.
        val vm = ViewModelProvider(fragment)[DriverViewModel::class.java]
        // The wait ends only when ruleIdFront names a .jpg file and at least one of the three
        // document LiveData holds a value. Which of the three gets set depends on the screen that
        // was opened.
        waitFor("the document and its file rule") {
            vm.ruleIdFront.endsWith(".jpg") &&
                listOf(vm.getDriverIdInfoOb, vm.getDriverLicInfoOb, vm.getDriverWorkLicInfoOb).any { it.isInitialized }
        }
        // The cast to B is unchecked because of erasure, so a caller naming the wrong binding
        // class fails only where the value is first used as that type.
        @Suppress("UNCHECKED_CAST")
        return activity to (fragment.dataBinding as B)
    }

    /** A photo as the camera or album leaves it: a noisy JPEG well above Luban's 200 KB threshold. */
    private fun photoInto(file: File): File {
        // Seeded from the file name, so a given name yields the same pixels in every run, and
        // different names normally yield different images.
        val random = Random(file.name.hashCode().toLong())
        // 800 × 600 = 480,000 pixels each get three independent random channels, noise that JPEG
        // cannot compress much.
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        for (x in 0 until 800) for (y in 0 until 600) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
        // Quality 100 keeps the file large, so the app's own compression has something to shrink,
        // and the size check in the first test can see that it ran.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** Taps the card, then the sheet's camera button, and answers the camera with a shot written where it was asked to. */
    private fun shoot(activity: Activity, card: ItemUpCertificate): File {
        // Tapping the card's upload image opens the bottom sheet that getLatestDialog reads on the
        // next line.
        card.ivUp.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_camera_click).performClick()
        // Robolectric only records the capture intent; the test itself plays the camera's part.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        // The app chooses where the shot goes and passes that as EXTRA_OUTPUT. Only the URI's last
        // segment is used, with the file written under the app's external Pictures folder, the
        // folder this helper assumes the app's URI points into.
        val uri = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val shot = photoInto(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!))
        // The result carries no data intent, so the app must read the photo from the location it
        // named itself.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        return shot
    }

    /** Taps the card, then the sheet's album button, and answers the album with a picked photo. */
    private fun pick(activity: Activity, card: ItemUpCertificate, name: String): File {
        card.ivUp.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo_click).performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, request.action)
        // Written to the cache folder as name plus .jpg, so the name given by the caller also
        // seeds the noise.
        val photo = photoInto(File(app.cacheDir, "$name.jpg"))
        // Unlike the camera result, the album result hands back the photo as the data URI of a
        // file URI.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return photo
    }

    /**
     * Follows the chain MainActivity starts after login for a driver lacking all three documents,
     * saving the ID card, then the licence, then the work licence.
     */
    @Test
    fun loginChainSavesIdCardThenLicenceThenWorkLicence() {
        val phone = "13700100001"
        signIn(phone)
        // The extras LoginActivity hands MainActivity for a driver with no document on file.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("fromLogin", true).putExtra("missDriverIdCard", true)
            .putExtra("missDriverLic", true).putExtra("missDriverWorkLic", true)).setup()
        // During setup, MainActivity reads these extras and starts the ID-card screen on its own;
        // the test takes that started intent instead of building one.
        val idScreen = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()  // its Me page would reload on every save below
        // contentClz names the fragment class that FragmentAgencyActivity shows.
        assertEquals(DriverIdFragment::class.java, idScreen.getSerializableExtra("contentClz"))

        val (activity, binding) = open<FragmentDriverIdBinding>(idScreen)
        // The back side comes from the camera and the front from the album, so both input paths
        // feed one save. The map keys are the field names the stored document uses.
        val photos = mapOf("idcardBack" to shoot(activity, binding.cardIdBack), "idcardFront" to pick(activity, binding.cardIdFront, "emblem"))
        binding.tvSure.performClick()
        // The test treats the screen finishing as the end of the save, and only then reads the
        // backend.
        waitFor("the saved ID card") { activity.isFinishing }

        // Document type 1 holds the ID card here; types 2 and 3 are checked for the licence and
        // the work licence further down.
        val saved = backend.driverDocument(phone, 1)!!
        val userId = backend.user(phone).get("userId").asString
        for ((field, photo) in photos) {
            // Uploaded under the file rule's name, compressed, into the public bucket the saved URL names.
            val key = "driverImage/$userId/${userId}_$field.jpg"
            assertTrue(saved.get(field).asString.startsWith("${backend.baseUrl()}example-yellowpage/$key?v="))
            assertTrue(backend.file("example-yellowpage", key).size < photo.length())
        }
        // The chain goes on to the licence, carrying the work-licence flag, and from there to the work licence.
        val licScreen = shadowOf(activity).nextStartedActivity
        assertEquals(DriverLicFragment::class.java, licScreen.getSerializableExtra("contentClz"))
        // The default is false, so a missing fromLogin extra fails this check.
        assertTrue(licScreen.getBooleanExtra("fromLogin", false))
        val (licActivity, lic) = open<FragmentDriverLicBinding>(licScreen)
        pick(licActivity, lic.cardDrivePage, "licence")
        lic.tvSure.performClick()
        waitFor("the saved licence") { licActivity.isFinishing }
        val workScreen = shadowOf(licActivity).nextStartedActivity
        assertEquals(DriverWorkLicFragment::class.java, workScreen.getSerializableExtra("contentClz"))
        val (workActivity, work) = open<FragmentDriverWorkLicBinding>(workScreen)
        shoot(workActivity, work.cardBussCard)
        work.tvSure.performClick()
        waitFor("the saved work licence") { workActivity.isFinishing }
        // The work licence ends the chain, so its save starts no further screen.
        assertNull(shadowOf(workActivity).nextStartedActivity)
        assertNotNull(backend.driverDocument(phone, 2))
        assertNotNull(backend.driverDocument(phone, 3))
    }

    /**
     * A licence saved from the Me page's entry finishes without continuing anywhere, and opening
     * the screen again shows the stored licence read-only.
     */
    @Test
    fun savedLicenceShowsReadOnlyOnReopening() {
        val phone = "13700100002"
        signIn(phone)
        // As the Me page's driving-licence row opens it.
        val intent = { Intent(app, FragmentAgencyActivity::class.java).putExtra("contentClz", DriverLicFragment::class.java) }
        val (activity, binding) = open<FragmentDriverLicBinding>(intent())
        // The save button is shown because nothing is on file yet for this driver.
        assertEquals(View.VISIBLE, binding.bottomBtnLayout.visibility)
        pick(activity, binding.cardDrivePage, "licence")
        binding.tvSure.performClick()
        waitFor("the saved licence") { activity.isFinishing }
        // Opened outside the login chain, the save finishes without starting the work-licence
        // screen.
        assertNull(shadowOf(activity).nextStartedActivity)

        val (again, shown) = open<FragmentDriverLicBinding>(intent())
        // llCrmBack turning visible is taken as the sign that the fetched licence has reached the
        // views.
        waitFor("the licence on file") { shown.llCrmBack.visibility == View.VISIBLE }
        assertEquals(View.GONE, shown.bottomBtnLayout.visibility)
        assertEquals(backend.driverDocument(phone, 2)!!.get("cardNum").asString, shown.tvLicNo.text.toString())
        assertFalse(shown.cardDrivePage.ivDel.isShown)
        // A tap now previews the photo instead of offering camera or album.
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet was captured before this tap, so if the tap had opened a new sheet,
        // getLatestDialog would now return a different object.
        shown.cardDrivePage.ivUp.performClick()
        assertTrue(sheet === ShadowDialog.getLatestDialog())
        // The preview is found by the linwg.ImageBrowser tag on a view it places under the
        // activity's content view.
        assertNotNull(again.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("linwg.ImageBrowser"))
        // Turning the screen keeps the one licence screen.
        val turned = Robolectric.buildActivity(FragmentAgencyActivity::class.java, intent()).setup().recreate().get()
        // Exactly one: if the activity added its fragment again on top of the restored one, the
        // count would be two.
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is DriverLicFragment })
    }

    @Test
    fun saveWithAPhotoMissingStopsAtTheCheck() {
        signIn("13700100003")
        // Opened directly, as from the Me page, so no login-chain extras are present.
        val (activity, binding) = open<FragmentDriverIdBinding>(
            Intent(app, FragmentAgencyActivity::class.java).putExtra("contentClz", DriverIdFragment::class.java))
        pick(activity, binding.cardIdFront, "emblem-only")
        binding.tvSure.performClick()
        // With only the front side picked, the check names the other side.
        assertEquals("请上传您的身份证头像面", ShadowToast.getTextOfLatestToast())
        // A photo taken and then deleted counts as missing too.
        pick(activity, binding.cardIdBack, "head")
        // Deleting the front leaves only the back, so the second check names the front side
        // instead.
        binding.cardIdFront.ivDel.performClick()
        binding.tvSure.performClick()
        assertEquals("请上传您的身份证国徽面", ShadowToast.getTextOfLatestToast())
        // No save was sent: the button stays enabled and the screen open.
        assertTrue(binding.tvSure.isEnabled)
        assertFalse(activity.isFinishing)
    }
}
