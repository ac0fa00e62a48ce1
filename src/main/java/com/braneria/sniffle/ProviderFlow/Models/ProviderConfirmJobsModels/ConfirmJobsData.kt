/*
 * Holds one job record as deserialized from JSON by Gson, and classifies the job by comparing its
 * status string with values from JobStatus.
 */
package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.google.gson.annotations.SerializedName
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.LocationHistoryResponses
import com.braneria.sniffle.data.enum_.JobStatus

/**
 * Gson matches each field to the JSON key in its SerializedName annotation, so renamed properties
 * still read the original keys, for example price reads "price_text". Only the pricing fields and
 * locationHistories are declared nullable for keys that may be absent.
 */
data class ConfirmJobsData(
    @SerializedName("id")
    val id: Int,

    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("date_timee")
    val date_timee: String,
    @SerializedName("job_type")
    val job_type: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("no_of_pits")
    val no_of_pits: Int,
    @SerializedName("pet_type")
    val pet_type: String,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0,
    @SerializedName("address")
    val address: String,
    @SerializedName("instructions")
    val instructions: String,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("status")
    var status: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("user")
    val user: ConfirmJobUser,
    @SerializedName("activity")
    val activity: ConfirmJobsActivity,
    @SerializedName("price_text")
    val price: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("service_fee")
    val serviceFee: String?,
    @SerializedName("sub_total_price")
    val subTotalPrice: String?,
    @SerializedName("total_price_provider")
    val totalPriceProvider: String?,
    @SerializedName("total_price_user")
    val totalPriceUser: String?,
    @SerializedName("location_histories")
    val locationHistories: List<LocationHistoryResponses>?,
    @SerializedName("history_distance")
    val historyDistance: Double,
    @SerializedName("history_duration")
    val historyDuration: String,
    @SerializedName("map_image")
    val mapImage: String,



) {

    // Because status is a var, each call reads its current value.
    fun isJobFinished() : Boolean {

        // The three finished states are compared by exact string equality with each enum value, so
        // a status with different case or spacing returns false.
        return status == JobStatus.COMPLETE_BY_PROVIDER.value ||
                status == JobStatus.PET_HANDOVER_BACK_BY_USER.value ||
                status == JobStatus.REVIEW_RATE.value
    }

    fun isCancel() : Boolean {

        // A cancellation by either side counts.
        return status == JobStatus.CANCEL_BY_USER.value ||
                status == JobStatus.CANCEL_BY_PROVIDER.value
    }

    fun isExpired() : Boolean {

        // Any status outside the checked sets, including an unrecognised string, makes all three
        // checks return false.
        return status == JobStatus.EXPIRED.value
    }

}
