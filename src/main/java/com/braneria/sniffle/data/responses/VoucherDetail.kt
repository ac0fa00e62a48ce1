/*
 * Carries the discount and resulting total price, both parsed as nullable doubles.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class VoucherDetail(
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("total_price")
    val totalPrice: Double?
)
