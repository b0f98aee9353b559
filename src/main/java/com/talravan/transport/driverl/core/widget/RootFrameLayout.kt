/*
 * A root container for debugging that logs, at error level, a stack trace for each layout request
 * and each child invalidation passing through it. That way the caller behind a relayout or redraw
 * can be found in logcat, and every override still delegates to FrameLayout.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout

/**
 * 最外层FrameLayout，打印布局与重绘请求的调用栈
 */

class RootFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val TAG = "RootFrameLayout"

    override fun requestLayout() {
        // The new Exception is never thrown; it only carries the current call stack into the log
        // entry.
        Log.e(TAG, "requestLayout", Exception())
        super.requestLayout()
    }

    override fun invalidateChildInParent(location: IntArray?, dirty: Rect?): ViewParent {
        Log.e(TAG, "invalidateChildInParent", Exception())
        return super.invalidateChildInParent(location, dirty)
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        Log.e(TAG, "onDescendantInvalidated", Exception())
    }
}
