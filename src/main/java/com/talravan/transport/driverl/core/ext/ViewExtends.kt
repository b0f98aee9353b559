/*
 * Kotlin extensions for common view chores: one-shot layout callbacks, margin edits, compound
 * drawables, chained focus listeners, and a debounce check that keeps its last click time in a
 * view tag.
 */
package com.talravan.transport.driverl.core.ext

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import com.talravan.transport.driverl.reybao.core.R

inline fun View.doAfterGlobalLayout(crossinline block: (View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running block, so block fires once, on the first
            // global layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block(this@doAfterGlobalLayout)
        }
    })
}

fun View.setMarginDp(l: Float? = null, t: Float? = null, r: Float? = null, b: Float? = null) {
    val lp = layoutParams
    // Only margin-capable layout params are changed, and any other params or none leave the view
    // untouched. A null argument keeps that side's margin.
    if (lp is ViewGroup.MarginLayoutParams) {
        l?.let { lp.leftMargin = it.dp.toInt() }
        t?.let { lp.topMargin = it.dp.toInt() }
        r?.let { lp.rightMargin = it.dp.toInt() }
        b?.let { lp.bottomMargin = it.dp.toInt() }
        // Reassigning the params makes the view request a new layout, so the edited margins take
        // effect.
        layoutParams = lp
    }
}

fun View.setMarginPx(l: Int? = null, t: Int? = null, r: Int? = null, b: Int? = null) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        l?.let { lp.leftMargin = it }
        t?.let { lp.topMargin = it }
        r?.let { lp.rightMargin = it }
        b?.let { lp.bottomMargin = it }
        layoutParams = lp
    }
}


inline fun TextView.setDrawable(l: Int = 0, t: Int = 0, r: Int = 0, b: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(l, t, r, b)
}


fun EditText.doAfterFocusChange(l: (View, Boolean) -> Unit) {
    // The existing listener is wrapped rather than replaced, so it still runs first, and each call
    // adds another wrapper layer.
    onFocusChangeListener = WrapperFocusChangeListener(onFocusChangeListener) { view, hasFocus ->
        l(view, hasFocus)
    }
}

/**
 * Last click time stored in view tag.
 */
var View.clickTime: Long
    get() = (getTag(R.id.tag_click_time) as Long?) ?: 0L
    set(value) {
        setTag(R.id.tag_click_time, value)
    }

fun View.isFastClick(): Boolean {
    val time = System.currentTimeMillis()
    val oldTime = clickTime
    clickTime = time
    // A view that was never clicked reports a normal click. Clicks at 1000 and 1400 ms differ by
    // 400, which is under 600, so the second is fast. The time is stored even then, so steady
    // rapid taps keep being rejected.
    if (oldTime == 0L) return false
    return time - oldTime < 600
}
