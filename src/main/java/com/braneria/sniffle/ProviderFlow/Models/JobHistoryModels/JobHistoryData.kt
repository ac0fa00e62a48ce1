package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's jobs, in the server's paginated form.
 */
data class JobHistoryData(
    @SerializedName("current_page") val current_page: Int? = null,
    @SerializedName("data") val data: ArrayList<JobHistoryMainData> = ArrayList(),
    @SerializedName("last_page") val last_page: Int? = null,
    @SerializedName("total") val total: Int? = null
)
