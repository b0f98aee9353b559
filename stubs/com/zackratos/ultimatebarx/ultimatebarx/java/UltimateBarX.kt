// Stand-in for com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX (the UltimateBarX
// library, Java API): the same status bar settings as statusBarOnly {}, as a chain ending in apply().
package com.zackratos.ultimatebarx.ultimatebarx.java

import android.app.Activity
import com.zackratos.ultimatebarx.ultimatebarx.BarConfig

object UltimateBarX {
    @JvmStatic
    fun statusBar(activity: Activity) = Operator(activity)

    class Operator(private val activity: Activity) {
        private val config = BarConfig()
        fun fitWindow(fitWindow: Boolean) = also { config.fitWindow = fitWindow }
        fun light(light: Boolean) = also { config.light = light }
        fun transparent() = also { config.transparent() }
        fun apply() = config.applyTo(activity)
    }
}
