/*
 * Keeps touches inside this list from being taken by an enclosing CoordinatorLayout, so the list
 * scrolls instead of a surrounding behavior dragging. On touch, and again on every touch while
 * none has been found, it walks up the parent chain to the nearest CoordinatorLayout and caches
 * it.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

class BottomSheetRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {
    var coordinatorLayout: CoordinatorLayout? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (coordinatorLayout == null) {
            val viewGroup = parent as? ViewGroup
            findCoordinatorLayout(viewGroup)
        }
        // This is called on every dispatched event before the list handles it, so the coordinator
        // never intercepts part-way through a gesture.
        coordinatorLayout?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    private fun findCoordinatorLayout(vg: ViewGroup?) {
        when (vg) {
            // reached the top of the view hierarchy without finding a CoordinatorLayout
            null -> return
            is CoordinatorLayout -> coordinatorLayout = vg
            else -> findCoordinatorLayout(vg.parent as? ViewGroup)
        }
    }
}
