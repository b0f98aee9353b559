/*
 * Composes two focus listeners: the wrapped one, if present, is notified first and the added one
 * second, with the same view and focus flag.
 */
package com.talravan.transport.driverl.core.ext

import android.view.View
import android.view.View.OnFocusChangeListener

internal class WrapperFocusChangeListener(
    val target: OnFocusChangeListener?,
    val newListener: OnFocusChangeListener
) : OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        target?.onFocusChange(v, hasFocus)
        newListener.onFocusChange(v, hasFocus)
    }

}
