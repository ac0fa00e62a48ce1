package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.google.gson.annotations.SerializedName

/**
 * One page of the jobs a walker reacted to, in the server's paginated form.
 */
data class ConfirmJobsDataPaging(
    @SerializedName("current_page") val current_page: Int? = null,
    @SerializedName("data") val data: ArrayList<ConfirmJobsData> = ArrayList(),
    @SerializedName("last_page") val last_page: Int? = null,
    @SerializedName("total") val total: Int? = null
)
