/*
 * Holds a status reply that Gson maps from JSON keys message, status and error; every field is
 * nullable, so an absent key leaves null.
 */
package com.braneria.sniffle.Models.ForgotPasswordModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ForgatPasswordStatusModel(
        @SerializedName("message")
        val message: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("error")
        val error: ArrayList<String>?
)
