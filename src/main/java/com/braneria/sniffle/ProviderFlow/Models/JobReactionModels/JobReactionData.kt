/*
 * Holds one reaction record, a user's action on a job, which Gson fills from JSON by each
 * @SerializedName key.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobReactionModels

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw Strings and are not parsed here.
 */
data class JobReactionData
    ( @SerializedName("id") val id : Int,
      @SerializedName("user_id") val user_id : Int,
      @SerializedName("job_id") val job_id : Int,
      @SerializedName("action") val action : String,
      @SerializedName("created_at") val created_at : String,
      @SerializedName("updated_at") val updated_at : String
    )
