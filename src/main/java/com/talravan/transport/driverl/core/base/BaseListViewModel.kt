/*
 * Pages a list through the abstract pageApi. loadData restarts at page one and also calls the
 * refreshOther hook, while loadMoreData asks for the next page. Each result goes to dataListOb and
 * each failure message to reqFailOb.
 */
package com.talravan.transport.driverl.core.base

import androidx.lifecycle.MutableLiveData
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.http.HttpCall

/**
 * 列表基类VM
 *
 */
abstract class BaseListViewModel<T>: BaseViewModel() {
    //网络请求延时
    var delay = 0L
    //是否初次加载
    var initLoad = true
    /**
     * Advanced before each request and stepped back by onLoadFail, so isRefresh is true only while
     * it is 1.
     */
    private var pageNumber = 1
    var pageSize = 10
    val dataListOb = MutableLiveData<List<T>?>()
    val reqFailOb = MutableLiveData<String>()
    /**
     * 是否是刷新
     */
    fun isRefresh() = pageNumber == 1

    /**
     * 第一次加载数据
     */
    fun loadData() {
        pageNumber = 1
        loadData(1)
        refreshOther()
    }

    /**
     * 加载更多
     */
    fun loadMoreData() = loadData(++pageNumber)

    open fun refreshOther(){

    }

    /**
     * 请求失败后出理
     */
    fun onLoadFail(msg: String?) {
        // Rolls the page back so a retry asks for it again: a failure on page 3 returns it to 2,
        // and the next loadMoreData requests 3 again. A failed first page stays at 1.
        if (--pageNumber < 1) pageNumber = 1
        reqFailOb.value = msg
    }

    private fun loadData(pageNo: Int) {
        HttpCall<List<T>>(this) {
            showDialog { initLoad }
            delay { delay }
            api { pageApi(pageNo, pageSize) }
            success { dataListOb.value = it }
            fail { _,_,msg -> onLoadFail(msg) }
            // Without a connection no fail comes: the usual state is set and the load fails the same way.
            networkError { progressOb.value = NetworkState.NETWORK_ERROR;onLoadFail(null) }
            // Runs after each request, so initLoad and any delay set beforehand apply to one
            // request only.
            over { initLoad = false;delay = 0L }
        }
    }

    suspend abstract fun pageApi(pageNo: Int, pageSize: Int): BeanResult<List<T>>
}
