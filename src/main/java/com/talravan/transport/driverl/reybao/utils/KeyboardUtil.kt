/*
 * Reports soft-keyboard show and hide events for an Activity. It watches the layout passes of the
 * decor view and measures how much of the root view lies below the visible display frame. Both ob
 * overloads install the same listener; they differ only in whether results go to an
 * OnKeyboardVisibleCallback or to two lambdas. Each removes its listener when the given lifecycle
 * owner reaches ON_DESTROY. A change is reported only when the measured gap differs from the
 * previous one, and it counts as a keyboard when the gap exceeds the 150dp threshold.
 */
package com.talravan.transport.driverl.reybao.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.util.SizeUtil

object KeyboardUtil {
    @JvmStatic
    fun ob(
        host: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: OnKeyboardVisibleCallback
    ) {
        val rect = Rect()
        // 弹软键盘高度的阈值,大于此值为弹出软键盘
        val keyBoardMinHeight = SizeUtil.dip2px(BaseApplication.ctx, 150f)
        // A lastDiff of -1 marks that nothing has been measured yet, so the first pass only
        // records a baseline. Later passes with the same gap are ignored, so callbacks fire once
        // per change. rect is allocated once and refilled on every pass.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastDiff = -1
            override fun onGlobalLayout() {
                host.window.decorView.getWindowVisibleDisplayFrame(rect)
                //计算出「根布局」与「非键盘区域」的高度差
                val diff = host.window.decorView.rootView.height - rect.bottom
                if (lastDiff == -1 || lastDiff == diff) {
                    lastDiff = diff
                    return
                }
                lastDiff = diff
                // For example, a root height of 2400px and a visible bottom of 1500px give diff
                // 900. With a threshold of 450px that fires onKeyboardShow(900), and a later drop
                // back to 0 fires onKeyboardHide.
                if (diff > keyBoardMinHeight) {
                    callback.onKeyboardShow(diff)
                } else {
                    callback.onKeyboardHide()
                }
            }
        }
        // The listener stays registered until ON_DESTROY, where both it and the lifecycle observer
        // itself are removed.
        host.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycleOwner.lifecycle.removeObserver(this)
                        host.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    @JvmStatic
    fun ob(
        host: Activity,
        lifecycleOwner: LifecycleOwner,
        onKeyBoardHide: () -> Unit,
        onKeyBoardShow: (height: Int, visibleBottom: Int) -> Unit
    ) {
        val rect = Rect()
        // 弹软键盘高度的阈值,大于此值为弹出软键盘
        val keyBoardMinHeight = SizeUtil.dip2px(BaseApplication.ctx, 150f)
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastDiff = -1
            override fun onGlobalLayout() {
                host.window.decorView.getWindowVisibleDisplayFrame(rect)
                //计算出「根布局」与「非键盘区域」的高度差
                val diff = host.window.decorView.rootView.height - rect.bottom
                if (lastDiff == -1 || lastDiff == diff) {
                    lastDiff = diff
                    return
                }
                lastDiff = diff
                if (diff > keyBoardMinHeight) {
                    // This also passes rect.bottom, the bottom edge of the visible frame measured
                    // in this pass, along with the gap.
                    onKeyBoardShow.invoke(diff, rect.bottom)
                } else {
                    onKeyBoardHide.invoke()
                }
            }
        }
        host.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycleOwner.lifecycle.removeObserver(this)
                        host.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * h is the gap in pixels between the root view height and the visible frame's bottom, as
     * computed in the first ob overload.
     */
    interface OnKeyboardVisibleCallback {
        fun onKeyboardShow(h: Int)
        fun onKeyboardHide()
    }
}
