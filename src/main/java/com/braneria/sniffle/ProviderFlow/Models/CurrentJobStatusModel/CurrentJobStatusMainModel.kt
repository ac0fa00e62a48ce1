/*
 * Wraps a response's status string and its optional CurrentJobData payload, read from the data
 * key.
 */
package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.google.gson.annotations.SerializedName

data class CurrentJobStatusMainModel(

    @SerializedName("status")
    val status: String?,

    @SerializedName("data")
    val data:CurrentJobData?,


)
