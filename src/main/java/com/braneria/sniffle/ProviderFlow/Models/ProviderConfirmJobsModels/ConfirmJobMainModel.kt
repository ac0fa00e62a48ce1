/*
 * Response wrapper that Gson fills from JSON, holding a status string and a paged
 * ConfirmJobsDataPaging payload.
 */
package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.google.gson.annotations.SerializedName

data class ConfirmJobMainModel (

    @SerializedName("status") val status : String,
    @SerializedName("data") val data : ConfirmJobsDataPaging
)
