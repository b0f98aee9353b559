/*
 * Tells whether a touch lands inside any enabled view of an array. It compares each view's screen
 * bounds with the event point shifted down by offsetY.
 */
package com.talravan.transport.driverl.core.base

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * 输入框有效验证
 */
class EditTextValidator{

    companion object{

        /**
         * Reused on every call instead of being allocated for each touch.
         */
        private val rect = Rect()
        private val location = IntArray(2)

        @JvmStatic
        fun validOn(arr: Array<View>, ev: MotionEvent, offsetY: Int): Boolean{
            arr.forEach {
                it.getLocationOnScreen(location)
                rect.set(
                    location[0], location[1], location[0] + it.width, location[1] + it.height
                )
                // Returns on the first hit, and an empty array gives false.
                if (it.isEnabled && rect.contains(ev.x.toInt(), ev.y.toInt()+offsetY)) {
                    return true
                }
            }
            return false
        }
    }
}
