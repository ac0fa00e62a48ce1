package com.braneria.sniffle.Models.ProfileModels

import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.Review
import com.google.gson.annotations.SerializedName

/**
 * The walker profile of a user; null when the user is no walker.
 */
data class ProviderRole(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("first_name") val first_name: String? = null,
    @SerializedName("last_name") val last_name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("contact_number") val contact_number: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("profile_picture") val profile_picture: String? = null,
    @SerializedName("passport_photo") val passport_photo: String? = null,
    @SerializedName("pictures") val pictures: ArrayList<String>? = null,
    @SerializedName("public_description") val public_description: String? = null,
    @SerializedName("average_rating") val average_rating: Double? = null,
    @SerializedName("completed_jobs") val completed_jobs: Int? = null,
    @SerializedName("total_earning") val total_earning: String? = null,
    @SerializedName("latest_reviews") val latest_reviews: ArrayList<Review>? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
    @SerializedName("verification_status") val verificationStatus: String? = null,
    @SerializedName("averageRating") val averageRating: String? = null,
    @SerializedName("completedJobs") val completedJobs: String? = null
)
