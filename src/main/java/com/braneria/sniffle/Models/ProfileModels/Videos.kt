package com.braneria.sniffle.Models.ProfileModels

import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.google.gson.annotations.SerializedName

/**
 * One page of contents, in the server's paginated form.
 */
data class Videos(
    @SerializedName("current_page") val current_page: Int? = null,
    @SerializedName("data") val data: ArrayList<VideoData>? = null,
    @SerializedName("last_page") val last_page: Int? = null,
    @SerializedName("total") val total: Int? = null
)
