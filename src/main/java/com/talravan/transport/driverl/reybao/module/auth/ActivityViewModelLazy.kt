/*
 * Provides a `Lazy` delegate that gets a ViewModel of the given class from the owner's
 * `ViewModelProvider` on first read. It caches the result and, on that first read, hands it to the
 * activity's `observeViewModelState`.
 */
package com.talravan.transport.driverl.reybao.module.auth

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseViewModel
import kotlin.Lazy

class ActivityViewModelLazy<VM : BaseViewModel>(
    private val owner: ViewModelStoreOwner,
    private val clazz: Class<VM>,
    private val activity: BaseActivity
) : Lazy<VM> {

    private var cached: VM? = null


    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                viewModel = ViewModelProvider(owner).get(clazz)
                cached = viewModel

                // Runs only when the cache was empty, so the activity starts observing this
                // ViewModel once per delegate instance.
                activity.observeViewModelState(viewModel)

            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
