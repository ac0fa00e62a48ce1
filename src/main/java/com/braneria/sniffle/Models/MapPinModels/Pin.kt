/*
 * Describes one place result with its geometry, name, rating, vicinity text and type strings;
 * PlacesResponse holds a list of these.
 */
package com.braneria.sniffle.Models.MapPinModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Pin(
        @SerializedName("geometry")
        val geometry: Geometry,
        @SerializedName("name")
        val name: String,
        @SerializedName("rating")
        val rating: Double,
        @SerializedName("vicinity")
        val vicinity: String,
        @SerializedName("types")
        val types: ArrayList<String>
)
