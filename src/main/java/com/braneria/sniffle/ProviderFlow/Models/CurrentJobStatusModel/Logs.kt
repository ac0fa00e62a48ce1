package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.google.gson.annotations.SerializedName

/**
 * When a job reached each step ("yyyy-MM-dd HH:mm:ss"); null for a step not reached.
 */
data class Logs(
    @SerializedName("interested_by_provider_at") val interested_by_provider_at: String? = null,
    @SerializedName("cancel_by_user_at") val cancel_by_user_at: String? = null,
    @SerializedName("cancel_by_provider_at") val cancel_by_provider_at: String? = null,
    @SerializedName("rejected_by_user_at") val rejected_by_user_at: String? = null,
    @SerializedName("on_my_way_at") val on_my_way_at: String? = null,
    @SerializedName("confirm_by_user_at") val confirm_by_user_at: String? = null,
    @SerializedName("arrived_by_provider_at") val arrived_by_provider_at: String? = null,
    @SerializedName("pet_handover_by_user_at") val pet_handover_by_user_at: String? = null,
    @SerializedName("completed_by_provider_at") val completed_by_provider_at: String? = null,
    @SerializedName("pet_handover_back_by_user_at") val pet_handover_back_by_user_at: String? = null,
    @SerializedName("review_and_rate_by_user_at") val review_and_rate_by_user_at: String? = null
)
