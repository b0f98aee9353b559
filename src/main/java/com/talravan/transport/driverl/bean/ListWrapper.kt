package com.talravan.transport.driverl.bean

/**
 * @FileName: com.talravan.transport.driverl.bean.ListWrapper.kt
 * @Description:
 * <pre>
 *     desc   : 带 total 的 List 数据包装器
 * </pre>
 */
class ListWrapper<T> {
    /**
     * total is kept apart from list, so it can differ from list's size.
     */
    var list: List<T>? = null
    var total = 0
}
