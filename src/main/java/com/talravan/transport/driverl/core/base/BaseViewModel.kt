/*
 * Gives every view model a NetworkState LiveData, which BaseListViewModel sets on network errors.
 */
package com.talravan.transport.driverl.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel: ViewModel() {
    val progressOb = MutableLiveData<NetworkState>()
}
