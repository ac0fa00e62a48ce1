package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * The payment captured for a job.
 */
data class Charges_payload(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null
)
