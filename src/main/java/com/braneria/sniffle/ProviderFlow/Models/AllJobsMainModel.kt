/*
 * Gson models for the walker's page of open requests. Both data and its inner list default to
 * empty objects, so a key the server leaves out still yields an empty list rather than null.
 */
package com.braneria.sniffle.ProviderFlow.Models

import com.google.gson.annotations.SerializedName

/**
 * The open walk requests near a walker, in the server's paginated form.
 */
data class AllJobsMainModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AllJobsData = AllJobsData()
)

data class AllJobsData(
    @SerializedName("current_page") val current_page: Int? = null,
    @SerializedName("data") val data: ArrayList<JobsData> = ArrayList(),
    @SerializedName("last_page") val last_page: Int? = null,
    @SerializedName("total") val total: Int? = null
)
