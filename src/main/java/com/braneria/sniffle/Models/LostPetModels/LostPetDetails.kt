/*
 * Holds one record that Gson parses from a JSON object, with each snake_case key mapped to the
 * field of the same name; LostPetMainModel carries a list of these.
 */
package com.braneria.sniffle.Models.LostPetModels

import com.google.gson.annotations.SerializedName

/**
 * Timestamps and image stay as raw strings, and status is a plain Int that nothing here
 * interprets.
 */
data class LostPetDetails(
        @SerializedName("id")
        val id : Int,
        @SerializedName("user_id")
        val user_id :Int,
        @SerializedName("image")
        val image : String,
        @SerializedName("description")
        val description: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("created_at")
        val created_at: String,
        @SerializedName("updated_at")
        val updated_at : String


)
