/*
 * Mirrors SocketResponse but wraps DataUpdateSocket coordinates and adds an integer receiver_id
 * key; all four fields are nullable.
 */
package com.braneria.sniffle.data.request

import com.google.gson.annotations.SerializedName

data class UpdateSocket(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("data")
    val `data`: DataUpdateSocket?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("receiver_id")
    val receiverId: Int?
)
