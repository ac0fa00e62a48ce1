package com.braneria.sniffle.ProviderFlow.Models

import com.google.gson.annotations.SerializedName

/**
 * The answer to cancelling or deleting a job (and deleting a chat): a status and a message.
 */
data class JobStatusModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
