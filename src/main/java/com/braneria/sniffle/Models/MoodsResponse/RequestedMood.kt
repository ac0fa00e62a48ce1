package com.braneria.sniffle.Models.MoodsResponse

import com.google.gson.annotations.SerializedName

/**
 * A mood request as the server stores it: who sent which mood to whom, and when.
 */
data class RequestedMood(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("request_by_id") val request_by_id: Int? = null,
    @SerializedName("request_to_id") val request_to_id: Int? = null,
    @SerializedName("mood_id") val mood_id: Int? = null,
    @SerializedName("created_at") val created_at: String? = null,
    @SerializedName("updated_at") val updated_at: String? = null
)
