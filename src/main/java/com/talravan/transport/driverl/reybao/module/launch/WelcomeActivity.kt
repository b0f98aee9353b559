/*
 * Sends the app launch to the login screen when no user token is stored, and to the main screen
 * otherwise, then closes itself.
 */
package com.talravan.transport.driverl.reybao.module.launch

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.reybao.module.auth.LoginActivity
import com.talravan.transport.driverl.reybao.module.main.MainActivity

class WelcomeActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (IUser.token.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes this screen from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }
}
