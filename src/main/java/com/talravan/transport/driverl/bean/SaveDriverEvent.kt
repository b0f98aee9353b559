/*
 * Holds no state, so only its type tells instances apart.
 */
package com.talravan.transport.driverl.bean

class SaveDriverEvent
