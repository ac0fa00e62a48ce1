package com.braneria.sniffle.Models.PublicProfileModels

import com.braneria.sniffle.Models.ProfileModels.User
import com.google.gson.annotations.SerializedName

/**
 * The answer to a user's profile.
 */
data class PublicProfileMainModel(
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: User? = null
)
