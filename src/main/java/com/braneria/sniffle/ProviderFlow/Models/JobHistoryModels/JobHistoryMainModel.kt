/*
 * Gson target for the top-level job history response: a status string and a JobHistoryData
 * payload.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

data class JobHistoryMainModel (

    @SerializedName("status") val status : String,
    @SerializedName("data") val data : JobHistoryData

)
