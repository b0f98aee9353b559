/*
 * Gson TypeToken capturing List<BeanDict> so Gson parses dictionary JSON arrays.
 */
package com.talravan.transport.driverl.reybao.utils

import com.google.gson.reflect.TypeToken
import com.talravan.transport.driverl.bean.BeanDict

class DealDictDictsTypeToken2 : TypeToken<List<BeanDict>>()
