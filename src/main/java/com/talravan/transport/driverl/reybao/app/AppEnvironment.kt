/*
 * Supplies app-wide hosts, storage bucket names and flags as JVM-static members so Java callers
 * can read them without the object instance. Most getters return fixed values. `env` reads
 * preferences once, `imageHttpHost` prefers a value handed to `setImageHost`, and `urlHost`
 * re-reads a debug host from preferences on every access.
 */
package com.talravan.transport.driverl.reybao.app

import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.util.PreferencesUtil

object AppEnvironment {

    private const val isRelease = true

    @JvmStatic
    var env: String = PreferencesUtil.getString(application, "env").emptyOr("release")!!
        // 设置不生效，始终保持初始值
        set(s) {}

    /**
     * An empty string here means no host was set, and `imageHttpHost` then falls back to its
     * built-in address.
     */
    private var imageHost = ""

    @JvmStatic
    fun setImageHost(s: String) {
        imageHost = s
    }

    /** 图片webHost */
    @JvmStatic
    val imageHttpHost: String
        get() = if (imageHost.isNotEmpty()) imageHost else "http://portal.example:9090"

    /** 埋点统计上传url*/
    @JvmStatic
    val actionEventHost: String
        get() {
            return "https://events.platform.example/"
        }

    @JvmStatic
    val OSSBucket: String
        get() {
            return "example-yellowpage"
        }

    @JvmStatic
    val OSSScreatBucket: String
        get() {
                return "example-oss"
        }


    /** 在线交易平台 数据服务*/
    @JvmStatic
    val platformUrlHost: String
        get() {
            return "https://www.platform.example:443/"
        }

    const val logAndDebugEnable = false

    @JvmStatic
    val shareUrlHost: String
        get() {
            return "https://www.portal.example/"
        }

    /**
     * `PreferencesUtil.getDebugHost()` is called on each read, so a stored debug host applies to
     * the next request without restarting.
     */
    @JvmStatic
    val urlHost: String
        get() {
            return PreferencesUtil.getDebugHost().emptyOr("http://www.lookup.example/")!!
        }
}
