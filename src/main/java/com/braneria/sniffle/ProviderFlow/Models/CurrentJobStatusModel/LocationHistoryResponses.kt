package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.google.gson.annotations.SerializedName

/**
 * One point of the walker's path during a walk.
 */
data class LocationHistoryResponses(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0
)
