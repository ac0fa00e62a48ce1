/*
 * One logged action on a job, mapped by Gson from JSON, tying a user, a job and a job user
 * together by their ids.
 */
package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, and the logs key parses into a nested ConfirmJobsLogs object.
 */
data class ConfirmJobsActivity (

    @SerializedName("id") val id : Int,
    @SerializedName("user_id") val user_id : Int,
    @SerializedName("job_id") val job_id : Int,
    @SerializedName("job_user_id") val job_user_id : Int,
    @SerializedName("action") val action : String,
    @SerializedName("logs") val logs : ConfirmJobsLogs,
    @SerializedName("feedback") val feedback : String,
    @SerializedName("rating") val rating : Int,
    @SerializedName("created_at") val created_at : String,
    @SerializedName("updated_at") val updated_at : String
)
