/*
 * Wraps the optional card object that Gson reads under the "card" key.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class PaymentSource(
    @SerializedName("card")
    val card: Card?
)
