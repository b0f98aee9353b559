/*
 * Declares a class with no members, so its instances carry only their type.
 */
package com.talravan.transport.driverl.bean

class ChangeRoleEvent
