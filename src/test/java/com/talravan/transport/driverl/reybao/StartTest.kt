/*
 * Checks where WelcomeActivity sends the user and that the app's start seeds the area and
 * dictionary tables. launchWelcome expects the welcome screen to finish itself during setup and
 * returns the next activity the application recorded as started. With no token it is
 * LoginActivity; with a stored token it is MainActivity.
 */
package com.talravan.transport.driverl.reybao

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.User
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.module.launch.WelcomeActivity
import com.talravan.transport.driverl.reybao.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    private fun launchWelcome(): Intent? {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The welcome screen must already be finishing when setup returns, so its redirect has
        // been started by then.
        assertTrue(controller.get().isFinishing)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun withoutTokenWelcomeOpensLogin() {
        assertEquals(LoginActivity::class.java.name, launchWelcome()?.component?.className)
    }

    @Test
    fun withStoredTokenWelcomeOpensMain() {
        // Only a token is set on the stored user, and that is enough for the welcome screen to
        // skip login.
        IUser.update(User().apply { token = "stored-token" })
        assertEquals(MainActivity::class.java.name, launchWelcome()?.component?.className)
    }

    @Test
    fun startFillsAreaAndDictionaryFromAssets() {
        // No sign-in is needed. The wait covers the start's background loading of areas, after
        // which the dictionary must hold PROFILE_EMISSION entries too.
        waitFor("the areas from the assets") { AreaDbApi.count() > 0 }
        assertTrue(DictDbApi.getByTypeCode("PROFILE_EMISSION").isNotEmpty())
    }
}
