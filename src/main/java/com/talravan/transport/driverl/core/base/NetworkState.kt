/*
 * Names request and session states; desc holds a short Chinese label for each one.
 */
package com.talravan.transport.driverl.core.base

enum class  NetworkState( val desc: String) {
    NETWORK_ERROR("网络异常"),
    REQUESTING("请求中"),
    HANDLE_CACHE("命中缓存"),
    TOKEN_INVALID("token失效"),
    USER_INVALID("用户失效"),
    USER_DEL("用户已删除"),
    REQUEST_DONE("请求结束");
}
