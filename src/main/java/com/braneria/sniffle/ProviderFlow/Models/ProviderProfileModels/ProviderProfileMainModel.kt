package com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels

import com.braneria.sniffle.Models.ProfileModels.User
import com.google.gson.annotations.SerializedName

/**
 * A walker's profile: the user with age, walked distance and provider_role (null when the user is
 * no walker yet).
 */
data class ProviderProfileMainModel(
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: User? = null
)
