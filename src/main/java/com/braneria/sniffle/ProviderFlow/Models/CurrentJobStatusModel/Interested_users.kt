package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.braneria.sniffle.Models.ProfileModels.ProviderRole
import com.google.gson.annotations.SerializedName

/**
 * The walker who offered to take a job.
 */
data class Interested_users(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("provider_role") val provider_role: ProviderRole = ProviderRole()
)
