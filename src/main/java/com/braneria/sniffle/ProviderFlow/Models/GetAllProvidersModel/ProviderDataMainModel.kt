package com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel

import com.google.gson.annotations.SerializedName

/**
 * The walkers an owner can book.
 */
data class ProviderDataMainModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ArrayList<Provider> = ArrayList()
)
