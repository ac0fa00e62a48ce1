/*
 * Gson model of a dog's details in a public profile, where every field defaults to null so a
 * missing key stays null.
 */
package com.braneria.sniffle.Models.PublicProfileModels

import com.google.gson.annotations.SerializedName

data class PublicProfileDog(
    @SerializedName("dog_name") val dog_name: String? = null,
    @SerializedName("dog_type") val dog_type: String? = null,
    @SerializedName("dog_age") val dog_age: String? = null,
    @SerializedName("dog_gender") val dog_gender: String? = null,
    @SerializedName("fav_pets") val fav_pets: String? = null
)
