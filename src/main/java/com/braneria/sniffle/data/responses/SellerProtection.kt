/*
 * Holds a status plus dispute categories; the list and each entry in it may be null.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class SellerProtection(
    @SerializedName("dispute_categories")
    val disputeCategories: List<String?>?,
    @SerializedName("status")
    val status: String?
)
