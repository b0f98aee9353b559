/*
 * Fetches the view model from a ViewModelProvider on the owner's store the first time value is
 * read, caches it, and hands it to activity.observeViewModelState. Later reads return the cached
 * instance. isInitialized reports whether that first read has happened.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseViewModel

class WaybillViewModelLazy<VM : BaseViewModel>(
    private val owner: ViewModelStoreOwner,
    private val clazz: Class<VM>,
    private val activity: BaseActivity
) : Lazy<VM> {
    private var cached: VM? = null
    override val value: VM
        get() {
            var result = cached
            if (result == null) {
                result = ViewModelProvider(owner).get(clazz)
                // 首次取值时创建，并让 activity 监听其状态
                cached = result
                activity.observeViewModelState(result)
            }
            return result
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
