/*
 * Wraps one image path. A null or empty url gives no File and view type -1; any other url gives
 * type 0.
 */
package com.talravan.transport.driverl.reybao.module.waybill.adapters

import java.io.File

class ImageMultiItem(
    var url: String? = null,
) {
    var file: File? = if (url.isNullOrEmpty()) null else File(url!!)

    val itemType: Int
        get() {
            return when (url.isNullOrEmpty()) {
                true -> -1
                false -> 0
            }
        }
}
