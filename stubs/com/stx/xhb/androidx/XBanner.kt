// Stand-in for com.stx.xhb.androidx.XBanner (the XBanner library): a banner whose items are its
// child views, one shown at a time; auto-play moves to the next one every 5 seconds.
package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var current = 0
    private val next = object : Runnable {
        override fun run() {
            current = (current + 1) % realCount
            for (i in 0 until childCount) getChildAt(i).visibility = if (i == current) VISIBLE else INVISIBLE
            postDelayed(this, 5000)
        }
    }

    /** The number of banner items. */
    val realCount: Int get() = childCount

    fun startAutoPlay() {
        stopAutoPlay()
        // Counts child views here; the library counts the setBannerData list.
        if (realCount > 0) postDelayed(next, 5000)
    }

    fun stopAutoPlay() {
        removeCallbacks(next)
    }
}
