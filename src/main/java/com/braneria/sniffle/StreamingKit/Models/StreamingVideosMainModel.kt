package com.braneria.sniffle.StreamingKit.Models

import com.braneria.sniffle.Models.ProfileModels.Videos
import com.google.gson.annotations.SerializedName

/**
 * A page of contents.
 */
data class StreamingVideosMainModel(
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: Videos = Videos()
)
