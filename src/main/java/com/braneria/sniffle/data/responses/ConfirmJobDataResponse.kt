/*
 * Gson envelope pairing ConfirmJobsData with a status string.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobsData

/**
 * data is a var, so callers may replace it after parsing.
 */
data class ConfirmJobDataResponse(
    @SerializedName("data")
    var data: ConfirmJobsData? = null,
    @SerializedName("status")
    val status: String?
)
