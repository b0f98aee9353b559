// Stand-in for com.zackratos.ultimatebarx.ultimatebarx (the UltimateBarX library, Kotlin API): the
// status bar height and Activity.statusBarOnly {}, which sets the status bar's colour, light mode
// and whether the layout keeps clear of it.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/** The real status bar height in pixels, from the system's dimension. */
val statusBarHeight: Int
    get() {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

class BarConfig {
    var fitWindow = true
    var light = false
    var color = Color.TRANSPARENT

    fun transparent() = apply { color = Color.TRANSPARENT }

    internal fun applyTo(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        val flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        // the layout is drawn under the status bar; fitWindow keeps its content clear of it
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fitWindow
    }
}

fun Activity.statusBarOnly(block: BarConfig.() -> Unit) = BarConfig().apply(block).applyTo(this)
