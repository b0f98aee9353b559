/*
 * Contract for handing an ActivityResult to an implementer.
 */
package com.talravan.transport.driverl.core.base

import androidx.activity.result.ActivityResult

interface  LauncherListener{
    fun handleResult(result: ActivityResult)
}
