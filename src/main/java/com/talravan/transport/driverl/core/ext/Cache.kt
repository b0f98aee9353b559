/*
 * Holds a process-wide map of cached values keyed by name.
 */
package com.talravan.transport.driverl.core.ext

object Cache{
    val map = hashMapOf<String, Any>()
}
