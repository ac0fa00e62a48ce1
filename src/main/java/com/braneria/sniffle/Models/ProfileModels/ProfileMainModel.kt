/*
 * Maps a profile API response with Gson. Every field is nullable, so a missing JSON key leaves
 * that property null; "users" and "data" share the DataModel type.
 */
package com.braneria.sniffle.Models.ProfileModels

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProfileMainModel(
    @SerializedName("message") val message: String?,
    @SerializedName("status_code") val status_code: Int?,
    @SerializedName("users") val users: DataModel?,
    @SerializedName("data") val data: DataModel?,
    @SerializedName("adds") val adds: ArrayList<Adds>?,
    @SerializedName("videos") val videos: Videos?
)
