/*
 * Holds a latitude and longitude pair that Gson reads from the keys lat and lng.
 */
package com.braneria.sniffle.Models.MapPinModels

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double
)
