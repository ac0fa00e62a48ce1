/*
 * Gson model with the same JSON keys as JobHistoryUser, but every field is declared non-null,
 * picture is a read-only List, and lat and lng have no default.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

data class Job_History_users_User (

    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("user_name") val user_name : String,
    @SerializedName("email") val email : String,
    @SerializedName("picture") val picture: List<String>,
    @SerializedName("lat") val lat : Double,
    @SerializedName("lng") val lng : Double
)
