/*
 * Holds one confirm-and-pay record that Gson reads from JSON, binding each property to its
 * snake_case key and nesting a Logs object from the current-job-status models.
 */
package com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels

import com.google.gson.annotations.SerializedName
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.Logs

/**
 * The record id is a string, while the user and job ids are integers.
 */
data class ConfirmAndPayData(
    @SerializedName("id")
    val id: String,

    @SerializedName("user_id")
    val user_id: Int,

    @SerializedName("job_id")
    val job_id: Int,

    @SerializedName("job_user_id")
    val job_user_id: Int,

    @SerializedName("action")
    val action: String,

    @SerializedName("logs")
    val logs: Logs,

    @SerializedName("feedback")
    val feedback: String,

    @SerializedName("rating")
    val rating: String,

    @SerializedName("created_at")
    val created_at: String,

    @SerializedName("updated_at")
    val updated_at: String
)
