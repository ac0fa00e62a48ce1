package com.braneria.sniffle.ProviderFlow.Models.CreateProviderModels

import com.braneria.sniffle.Models.ProfileModels.ProviderRole
import com.google.gson.annotations.SerializedName

/**
 * The answer to becoming a walker: the new walker profile, waiting for verification.
 */
data class CreateProviderMainModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ProviderRole? = null
)
