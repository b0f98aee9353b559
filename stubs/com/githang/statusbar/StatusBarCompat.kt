// Stand-in for com.githang.statusbar.StatusBarCompat (the StatusBarCompat library): sets the status
// bar colour on the window, with dark icons when the bar is light.
package com.githang.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarCompat {
    /** Light mode follows the colour: dark icons on a light bar. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) =
        setStatusBarColor(activity.window, color, (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15) shr 7 > 225)

    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int, lightStatusBar: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (lightStatusBar) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
