/*
 * A NestedScrollView whose scrolling can be switched off and on at runtime through setScrollable.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableScrollView : NestedScrollView {

    private var scrollable = true
    fun setScrollable(scrollable: Boolean) { this.scrollable = scrollable }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When locked, both methods return false, so touches are neither taken from children nor used
     * to scroll this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

}
