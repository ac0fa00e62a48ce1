/*
 * Net money amount read by Gson; the value stays a string, not a number.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class NetAmount(
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("value")
    val value: String?
)
