package com.braneria.sniffle.ProviderFlow.Models

import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.JobCreatorUser
import com.google.gson.annotations.SerializedName

/**
 * An open walk request as a walker sees it in the available jobs list.
 */
data class JobsData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("date_timee") val date_timee: String? = null,
    @SerializedName("job_type") val job_type: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("no_of_pits") val no_of_pits: Int? = null,
    @SerializedName("pet_type") val pet_type: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("user_id") val user_id: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val created_at: String? = null,
    @SerializedName("user") val user: JobCreatorUser? = null,
    @SerializedName("price_text") val price: String? = null,
    @SerializedName("service_fee") val serviceFee: String? = null,
    @SerializedName("sub_total_price") val subTotalPrice: String? = null,
    @SerializedName("total_price_provider") val totalPriceProvider: String? = null,
    @SerializedName("total_price_user") val totalPriceUser: String? = null
)
