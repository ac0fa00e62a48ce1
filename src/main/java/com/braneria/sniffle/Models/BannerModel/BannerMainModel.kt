package com.braneria.sniffle.Models.BannerModel

import com.braneria.sniffle.Models.ProfileModels.Adds
import com.google.gson.annotations.SerializedName

/**
 * The answer to the latest ads.
 */
data class BannerMainModel(
    @SerializedName("message") val message: String = "",
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: ArrayList<Adds>? = null
)
