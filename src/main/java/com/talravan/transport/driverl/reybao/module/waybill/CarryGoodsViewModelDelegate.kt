/*
 * Supplies the view model lazily: the first read of value fetches it from a ViewModelProvider on
 * the owner, caches it and hands it to the activity's observeViewModelState; later reads return
 * the cached instance.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseViewModel

//首次取值时创建ViewModel并让页面观察其状态
internal class CarryGoodsViewModelDelegate<VM : BaseViewModel>(private val owner: ViewModelStoreOwner,
                                private val clazz:Class<VM>,
                                private val activity: BaseActivity) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            var v = cached
            if (v == null){
                v = ViewModelProvider(owner).get(clazz).apply { cached = this }
                // Inside the null branch, so the activity starts observing only once.
                activity.observeViewModelState(v)
            }
            return v
        }

    override fun isInitialized(): Boolean = cached != null
}
