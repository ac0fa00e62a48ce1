/*
 * Gson-mapped reference that pairs a transaction id with its network name; both may be null.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class NetworkTransactionReference(
    @SerializedName("id")
    val id: String?,
    @SerializedName("network")
    val network: String?
)
