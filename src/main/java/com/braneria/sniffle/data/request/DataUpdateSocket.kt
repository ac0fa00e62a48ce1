/*
 * Holds a nullable latitude and longitude that Gson maps under those exact keys.
 */
package com.braneria.sniffle.data.request

import com.google.gson.annotations.SerializedName

data class DataUpdateSocket(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
