/*
 * Gson model of a socket message with channel, event and coordinate data; every field is nullable.
 */
package com.braneria.sniffle.data.request

import com.google.gson.annotations.SerializedName

data class SocketResponse(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("data")
    val `data`: SocketData?,
    @SerializedName("event")
    val event: String?
)
