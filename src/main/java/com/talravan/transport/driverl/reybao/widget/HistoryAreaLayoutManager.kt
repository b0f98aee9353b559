/*
 * Grid layout manager with four columns that refuses to scroll in either direction, so the history
 * grid never scrolls.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HistoryAreaLayoutManager internal constructor(context: Context?) :
    GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
