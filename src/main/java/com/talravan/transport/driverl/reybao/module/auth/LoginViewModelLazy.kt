/*
 * Fetches a view model lazily from the owner's ViewModelProvider on its first read and caches it.
 * That first read also registers the model with the activity's state observation.
 */
package com.talravan.transport.driverl.reybao.module.auth

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseViewModel

class LoginViewModelLazy<out VM : BaseViewModel>(
    private val owner: ViewModelStoreOwner,
    private val clazz: Class<VM>,
    private val activity: BaseActivity
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            // Later reads return the cached model, so observeViewModelState is not called again.
            return cached ?: ViewModelProvider(owner).get(clazz).also {
                cached = it
                activity.observeViewModelState(it)
            }
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
