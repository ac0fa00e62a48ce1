/*
 * Fee amount as a currency code plus a string value, the same shape as NetAmount.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class PaypalFee(
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("value")
    val value: String?
)
