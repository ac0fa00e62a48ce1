package com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel

import com.braneria.sniffle.Models.ProfileModels.ProviderRole
import com.google.gson.annotations.SerializedName

/**
 * A walker near the owner, with the distance the server computed.
 */
data class Provider(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("distanceInMi") val distanceInMi: String? = null,
    @SerializedName("provider_role") val provider_role: ProviderRole = ProviderRole()
)
