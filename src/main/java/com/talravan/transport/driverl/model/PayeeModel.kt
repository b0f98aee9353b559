/*
 * Calls the payee endpoints to list payees by page, delete one by id, or save one with its ID card
 * images. Each method puts its arguments in a map, wraps it with formData under an operation name,
 * and sends it through the shared PayeeService. Saving first compresses and uploads local images
 * using the inherited compress and uploadFilePublic.
 */
package com.talravan.transport.driverl.model

import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.core.http.APIRequest
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.service.PayeeService
import java.io.File

class PayeeModel: FileUploadModel() {

    /**
     * Created from the APIRequest singleton on first use, then reused by every call.
     */
    private val payeeService by lazy {
        APIRequest.getInstance().create(PayeeService::class.java)
    }

    suspend fun payeeList(
        pageNo: Int ,
        pageSize: Int ,
    ): BeanResult<List<Payee>> {
        val parameters: Map<String, Any> = mapOf(
            "pageSize" to pageSize,
            "pageNo" to pageNo
        )

        val formData = formData("listInvoiceUserPayee", parameters)
        val http = payeeService.payeeList(formData)
        // Keeps only proData.list, so the result holds null when proData or its list is absent.
        return http.map { bean ->
            bean.proData?.list
        }
    }

    suspend fun deletePayee(
        userPayeeId: Int ,
    ): BeanResult<Any> {
        val parameters: Map<String, Any> = mapOf(
            "userPayeeId" to userPayeeId
        )

        val formData = formData("delInvoiceUserPayee", parameters)
        return payeeService.deletePayee(formData)
    }

    suspend fun savePayee(
        userPayeeId: Int? ,
        payeeName: String? ,
        payeeOpenAccount: String? ,
        payeeOpenAccountBank: String? ,
        payeeTel: String? ,
        payeeIdcardBackPath: String? ,
        payeeIdcardFrontPath: String? ,
    ): BeanResult<Any> {
        // Local image paths are compressed and uploaded first; http URLs are sent unchanged
        var payeeIdcardBack = payeeIdcardBackPath
        if (payeeIdcardBackPath != null && !payeeIdcardBackPath.startsWith("http")) {
            // If compress returns null, the upload is skipped and the field is sent as null, not
            // as the local path.
            payeeIdcardBack = compress(File(payeeIdcardBackPath))?.let {
                // A null userPayeeId, as for a payee not yet saved, is passed as an empty string.
                uploadFilePublic(it, "payeeImage", userPayeeId?.toString() ?: "", "PATHII")
            }
        }

        var payeeIdcardFront = payeeIdcardFrontPath
        if (payeeIdcardFrontPath != null && !payeeIdcardFrontPath.startsWith("http")) {
            payeeIdcardFront = compress(File(payeeIdcardFrontPath))?.let {
                uploadFilePublic(it, "payeeImage", userPayeeId?.toString() ?: "", "PATHII")
            }
        }

        // The map allows null values, so missing fields and a null userPayeeId still reach
        // formData, while defaultFlag is always 1.
        val parameters: Map<String, Any?> = mapOf(
            "userPayeeId" to userPayeeId,
            "defaultFlag" to 1,
            "payeeName" to payeeName,
            "payeeOpenAccount" to payeeOpenAccount,
            "payeeOpenAccountBank" to payeeOpenAccountBank,
            "payeeTel" to payeeTel,
            "payeeIdcardBack" to payeeIdcardBack,
            "payeeIdcardFront" to payeeIdcardFront
        )

        val formData = formData("saveInvoiceUserPayee", parameters)
        return payeeService.savePayee(formData)
    }

}
