/*
 * Gson builds one user action on a job from JSON, matching each @SerializedName key to a property
 * and reading the logs object as a nested UserJobHistoryLogs.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * Rating and charge_id stay raw Strings, so callers parse them before use.
 */
data class User_action
    (

    @SerializedName("id") val id : Int,
    @SerializedName("user_id") val user_id : Int,
    @SerializedName("job_id") val job_id : Int,
    @SerializedName("job_user_id") val job_user_id : Int,
    @SerializedName("action") val action : String,
    @SerializedName("logs") val logs : UserJobHistoryLogs,
    @SerializedName("feedback") val feedback : String,
    @SerializedName("rating") val rating : String,
    @SerializedName("charge_id") val charge_id : String,
    @SerializedName("created_at") val created_at : String,
    @SerializedName("updated_at") val updated_at : String
)
