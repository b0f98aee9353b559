/*
 * Scrolls a LockableScrollView so that a focused EditText ends up just above a keyboard of the
 * given height. It first pads the bottom of the scroll content so there is room to scroll that
 * far.
 */
package com.talravan.transport.driverl.core.base

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.talravan.transport.driverl.core.ext.screenHeight
import com.talravan.transport.driverl.core.widget.LockableScrollView

/**
 * 输入框高度适配
 */
object EditTextPositionAdapt {

    fun adaptWhenHasFocus(scrollView: LockableScrollView, keyboardHeight: Int, editText: EditText) {
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        val threshold = screenHeight - keyboardHeight - editText.height// 计算临界值
        // Example: a 2000-pixel screen, an 800-pixel keyboard and a 100-pixel field give a
        // threshold of 1100. A field at y 1400 scrolls by 300, and a field above 1100 gives a
        // negative distance.
        val scrollDistance = location[1] - threshold// 计算需要scroll的距离
        //设置scrollview最底部view的bottom padding
        val lastChild = (scrollView.getChildAt(0) as ViewGroup).run {
            getChildAt(childCount - 1)
        }
        scrollView.getChildAt(0).setPadding(
            0,
            0,
            0,
            topFrom(editText, scrollView) + scrollView.height - lastChild.top - lastChild.height
        )
        // scroll
        scrollView.post {
            scrollView.setScrollable(false)
            scrollView.scrollBy(0, scrollDistance)
        }
    }


    /**
     * Adds the top offsets along the parent chain until parent is reached; if the chain ends
     * first, the sum stops there.
     */
    private fun topFrom(child: View, parent: ViewGroup): Int {
        return if (child.parent == parent) {
            child.top
        } else if (child.parent == null) {
            0
        } else {
            child.top + topFrom(child.parent as ViewGroup, parent)
        }
    }
}
