/*
 * Holds one job record decoded from JSON, with each property bound to its JSON key by a
 * @SerializedName annotation. It nests the job creator, the user's action, the interested users,
 * the confirmed user and a list of location history entries. It carries the price breakdown as
 * strings, kept as received rather than parsed into numbers.
 */
package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.google.gson.annotations.SerializedName
import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.User_action

/**
 * Several properties take names that differ from their JSON keys: price reads price_text,
 * serviceFee reads service_fee, and the subtotal and total fields read their snake_case keys. Only
 * status is a var, so it can be changed in place after decoding; every other field stays fixed.
 */
data class CurrentJobData(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("time")
    val time: String?,

    @SerializedName("date_timee")
    val date_timee: String?,

    @SerializedName("job_type")
    val job_type: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("no_of_pits")
    val no_of_pits: Int?,

    @SerializedName("pet_type")
    val pet_type: String?,

    @SerializedName("lat")
    val lat: Double? = 0.0,

    @SerializedName("lng")
    val lng: Double? = 0.0,

    @SerializedName("address")
    val address: String?,

    @SerializedName("instructions")
    val instructions: String?,

    @SerializedName("user_id")
    val user_id: Int?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("created_at")
    val created_at: String?,

    @SerializedName("updated_at")
    val updated_at: String?,

    @SerializedName("user")
    val user: JobCreatorUser?,

    @SerializedName("user_action")
    val user_action : User_action?,

    @SerializedName("interested_users")
    val interested_users: Interested_users?,

    @SerializedName("confirmed_user")
    val confirmed_user: JobConfirmByUserData?,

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


)
