/*
 * Maps the single JSON boolean open_now into a data class.
 */
package com.braneria.sniffle.Models.MapPinModels

import com.google.gson.annotations.SerializedName

data class OpeningHour(
        @SerializedName("open_now")
        val open_now: Boolean
)
