package com.braneria.sniffle.Models.UserAuthModel

import com.braneria.sniffle.Models.ProfileModels.User
import com.google.gson.annotations.SerializedName

/**
 * The answer to login, register and social login, kept as the session.
 */
data class AuthMainModel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("profileMain") var profileMain: User? = null
)
