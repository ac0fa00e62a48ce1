/*
 * Gson target for the mood list reply; each field stays null when absent.
 */
package com.braneria.sniffle.Models.Moods

import com.google.gson.annotations.SerializedName

data class MoodsMainModel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: ArrayList<Moods>? = null
)
