/*
 * Wraps a confirm-and-pay response in Gson-mapped fields; status, message and the nested record
 * are all nullable.
 */
package com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels

import com.google.gson.annotations.SerializedName

data class ConfirmAndPayMainModel(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: ConfirmAndPayData?
)
