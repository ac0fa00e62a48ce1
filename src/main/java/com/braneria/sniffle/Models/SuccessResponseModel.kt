/*
 * Gson-mapped reply with message, status_code and data, where data is typed as a String rather
 * than an object.
 */
package com.braneria.sniffle.Models

import com.google.gson.annotations.SerializedName

data class SuccessResponseModel(

        @SerializedName("message" )
        val message: String,

        @SerializedName("status_code" )
        val status_code: Int,

        @SerializedName("data" )
        val data: String
)
