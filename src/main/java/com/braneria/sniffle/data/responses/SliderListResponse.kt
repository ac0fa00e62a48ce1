/*
 * Envelope for a slider list reply, holding a data list, a message and a success flag, each null
 * when missing.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class SliderListResponse(
    @SerializedName("data")
    val data: List<SlidersResponse>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
