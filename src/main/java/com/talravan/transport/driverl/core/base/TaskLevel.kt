/*
 * Holds a dialog object together with a mutable integer level and a string tag.
 */
package com.talravan.transport.driverl.core.base

class TaskLevel(val dialog: Any, var level: Int, var tag: String)
