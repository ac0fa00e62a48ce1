package com.braneria.sniffle.Models.MoodsResponse

import com.google.gson.annotations.SerializedName

/**
 * The answer to sending a mood: the stored request under data.
 */
data class MoodRequestMainModel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: RequestedMood? = null
)
