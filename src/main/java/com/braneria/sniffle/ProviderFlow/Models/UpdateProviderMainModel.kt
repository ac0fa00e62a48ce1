package com.braneria.sniffle.ProviderFlow.Models

import com.braneria.sniffle.Models.ProfileModels.ProviderRole
import com.google.gson.annotations.SerializedName

/**
 * The answer to updating a walker's details or profile picture: the walker profile as saved.
 */
data class UpdateProviderMainModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ProviderRole? = null
)
