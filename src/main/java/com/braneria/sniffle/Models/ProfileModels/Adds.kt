package com.braneria.sniffle.Models.ProfileModels

import com.google.gson.annotations.SerializedName

/**
 * An ad placed in the feed.
 */
data class Adds(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null
)
