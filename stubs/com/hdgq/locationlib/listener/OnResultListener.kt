// Stand-in for com.hdgq.locationlib.listener.OnResultListener (the national freight platform's
// location-reporting SDK): the answer to init/auth/start/stop.
package com.hdgq.locationlib.listener

import com.hdgq.locationlib.entity.ShippingNoteInfo

interface OnResultListener {
    fun onSuccess(list: List<ShippingNoteInfo>)
    fun onFailure(errorCode: String, errorMsg: String)
}
