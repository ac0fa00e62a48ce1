/*
 * User details attached to a confirmed job, read by Gson from the id, name, user_name, email and
 * picture keys.
 */
package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only picture is typed nullable, as a list of strings, so callers must null-check it before use.
 */
data class ConfirmJobUser (

    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("user_name") val user_name : String,
    @SerializedName("email") val email : String,
    @SerializedName("picture") val picture : ArrayList<String>?
)
