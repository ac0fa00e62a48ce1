/*
 * Gson model of the timestamps logged for each step of a job, from provider interest through
 * arrival, pet handover, completion, handover back and review, plus user cancel and reject.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

data class UserJobHistoryLogs (

    @SerializedName("interested_by_provider_at") val interested_by_provider_at : String,
    @SerializedName("cancel_by_user_at") val cancel_by_user_at : String,
    @SerializedName("rejected_by_user_at") val rejected_by_user_at : String,
    @SerializedName("on_my_way_at") val on_my_way_at : String?,
    @SerializedName("confirm_by_user_at") val confirm_by_user_at : String,
    @SerializedName("arrived_by_provider_at") val arrived_by_provider_at : String,
    @SerializedName("pet_handover_by_user_at") val pet_handover_by_user_at : String,
    @SerializedName("completed_by_provider_at") val completed_by_provider_at : String,
    @SerializedName("pet_handover_back_by_user_at") val pet_handover_back_by_user_at : String,
    @SerializedName("review_and_rate_by_user_at") val review_and_rate_by_user_at : String
)
