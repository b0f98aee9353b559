/*
 * Wraps a FixItemAdapter so callers can only hide, show or refresh its single item.
 */
package com.talravan.transport.driverl.reybao.base

class HeaderOrFooter(private val adapter: FixItemAdapter) {
    fun hide() {
        adapter.hide()
    }

    fun show() {
        adapter.show()
    }
    fun refresh(){
        adapter.refresh()
    }
}
