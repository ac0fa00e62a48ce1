package com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels

import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.Logs
import com.google.gson.annotations.SerializedName

/**
 * A review an owner left on a walker after a walk.
 */
data class Review(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("logs") val logs: Logs = Logs(),
    @SerializedName("user") val user: ReviewUser? = null
)
