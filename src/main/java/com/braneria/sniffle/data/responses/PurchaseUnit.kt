/*
 * Pairs a reference id with its Payments object; either may be null.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class PurchaseUnit(
    @SerializedName("payments")
    val payments: Payments?,
    @SerializedName("reference_id")
    val referenceId: String?
)
