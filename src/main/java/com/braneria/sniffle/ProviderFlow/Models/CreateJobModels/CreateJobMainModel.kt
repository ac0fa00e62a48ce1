package com.braneria.sniffle.ProviderFlow.Models.CreateJobModels

import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.CurrentJobData
import com.google.gson.annotations.SerializedName

/**
 * The answer to creating a walk job: the job as saved.
 */
data class CreateJobMainModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: CurrentJobData? = null
)
