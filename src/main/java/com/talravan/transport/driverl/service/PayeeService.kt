/*
 * Declares the payee list, save and delete calls. All three are form-encoded and carry one
 * caller-serialized jsonParamete string. Only payeeList returns data, as ListWrapper<Payee>; save
 * and delete return BeanResult<Any>, so callers learn only whether they succeeded.
 */
package com.talravan.transport.driverl.service

import com.talravan.transport.driverl.bean.ListWrapper
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.core.http.BeanResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface PayeeService {
    @FormUrlEncoded
    @POST("vescort/invoice/invoiceUserPayeeAction/listInvoiceUserPayee")
    suspend fun payeeList(@Field("jsonParamete") jsonStr: String): BeanResult<ListWrapper<Payee>>

    @FormUrlEncoded
    @POST("vescort/invoice/invoiceUserPayeeAction/saveInvoiceUserPayee")
    suspend fun savePayee(@Field("jsonParamete") jsonStr: String): BeanResult<Any>

    @FormUrlEncoded
    @POST("vescort/invoice/invoiceUserPayeeAction/delInvoiceUserPayee")
    suspend fun deletePayee(@Field("jsonParamete") jsonStr: String): BeanResult<Any>
}
