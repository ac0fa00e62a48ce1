/*
 * Groups the gross, net and fee amounts as three nullable objects that Gson fills from snake_case
 * keys.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class SellerReceivableBreakdown(
    @SerializedName("gross_amount")
    val grossAmount: GrossAmount?,
    @SerializedName("net_amount")
    val netAmount: NetAmount?,
    @SerializedName("paypal_fee")
    val paypalFee: PaypalFee?
)
