/*
 * Wraps a response envelope made of a message, a numeric status_code and a data array, with each
 * element parsed into LostPetDetails.
 */
package com.braneria.sniffle.Models.LostPetModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LostPetMainModel(
        @SerializedName("message")
        val message : String,
        @SerializedName("status_code")
        val status_code : Int,
        @SerializedName("data")
        val data : ArrayList<LostPetDetails>
)
