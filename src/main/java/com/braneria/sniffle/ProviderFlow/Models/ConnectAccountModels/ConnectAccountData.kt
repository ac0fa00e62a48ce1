/*
 * Gson-mapped stripe_data payload; the JSON key object is read into objectLink, and url alone is
 * nullable.
 */
package com.braneria.sniffle.ProviderFlow.Models.ConnectAccountModels

import com.google.gson.annotations.SerializedName

data class ConnectAccountData(
    @SerializedName("object")
    val objectLink: String,

    @SerializedName("created")
    val created: Int,

    @SerializedName("expires_at")
    val expires_at: Int,

    @SerializedName("url")
    val url: String?
)
