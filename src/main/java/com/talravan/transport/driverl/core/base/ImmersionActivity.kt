/*
 * Makes each subclass's status bar transparent after BaseActivity's onCreate, then sets it up
 * through the UltimateBarX statusBarOnly builder with fitWindow and light turned on.
 */
package com.talravan.transport.driverl.core.base

import android.graphics.Color
import android.os.Bundle
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

abstract class ImmersionActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //浸入状态栏
        setStatusBarColor(Color.TRANSPARENT)
        statusBarOnly {
            fitWindow = true
            light = true
            transparent()
        }
    }
}
