package com.braneria.sniffle.Models.Moods

import com.google.gson.annotations.SerializedName

/**
 * A mood one user can send another.
 */
data class Moods(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
