/*
 * Lets an implementer supply the views it treats as valid input fields.
 */
package com.talravan.transport.driverl.core.base

import android.view.View

interface EditTextFinder {
    /**
     * 查找有效的输入框
     */
    fun findValidWidget(): Array<View>
}
