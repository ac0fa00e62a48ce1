/*
 * Gson model of a user inside job history, with a nullable user_name, a nullable picture list and
 * map coordinates.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

data class JobHistoryUser (

    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("user_name") val user_name : String?,
    @SerializedName("email") val email : String,
    @SerializedName("picture") val picture: ArrayList<String>?,
    @SerializedName("lat") val lat : Double = 0.0,
    @SerializedName("lng") val lng : Double = 0.0
)
