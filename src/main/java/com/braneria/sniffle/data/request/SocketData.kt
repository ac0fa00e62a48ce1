/*
 * Holds the same nullable coordinate pair as DataUpdateSocket and serves as the data of
 * SocketResponse.
 */
package com.braneria.sniffle.data.request

import com.google.gson.annotations.SerializedName

data class SocketData(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
