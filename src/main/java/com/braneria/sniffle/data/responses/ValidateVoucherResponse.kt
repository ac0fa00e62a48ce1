/*
 * Wraps a voucher-validation reply: a status and message alongside optional pricing details.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class ValidateVoucherResponse(
    @SerializedName("data")
    val data: VoucherDetail?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
