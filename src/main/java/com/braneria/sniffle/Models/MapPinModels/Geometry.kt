/*
 * Nests a Location under the JSON key location and is read through Pin.geometry.
 */
package com.braneria.sniffle.Models.MapPinModels

import com.google.gson.annotations.SerializedName

data class Geometry(
        @SerializedName("location")
        val location: Location
)
