/*
 * Sizes a custom-styled dialog's window to a fraction of the screen width at full alpha.
 * Subclasses call initDialog once the window exists, and writing the attributes back to the window
 * applies them.
 */
package com.talravan.transport.driverl.core.base

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import com.talravan.transport.driverl.reybao.core.R

open class BaseDialog(var mContext: Activity): Dialog(mContext, R.style.Dialog_Custom) {
    /**
     * 初始化Dialog
     */
    protected fun initDialog(percent: Float = 0.85f) {
        window?.run {
            attributes?.run {
                alpha = 1.0f
                // With the default 0.85 on a 1080-pixel-wide screen this gives 918 pixels.
                width = (context.resources.displayMetrics.widthPixels * percent).toInt()
                window!!.attributes = this
            }
        }
    }
}
